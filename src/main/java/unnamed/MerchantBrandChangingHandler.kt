package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigable view bound to the MerchantBrandChanging screen type.
 */
interface MerchantBrandChangingHandler : NavigableView<Screen.MerchantBrandChanging> {

    /** Does what the brand changing view model asks: once the brand is saved, goes back to the settings. */
    fun onEffect(effect: MerchantSettingsEffect) {
        if (effect is BrandChanged) navigateBack()
    }
}
