package unnamed

/** The brand was saved on the server. */
data object BrandChanged : MerchantSettingsEffect
