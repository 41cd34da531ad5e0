package unnamed

/** What the brand changing view model asks its screen to do. */
sealed interface MerchantSettingsEffect
