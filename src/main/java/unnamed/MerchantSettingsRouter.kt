/*
 * Declares the merchant settings navigation actions: one open method per destination, each taking
 * that destination's Screen arguments, and a default event handler that forwards to one of them.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface MerchantSettingsRouter: NavigableView<Screen.MerchantSettings> {

    fun openMerchantCreateApiIntegration(args: Screen.MerchantCreateApiIntegration)
    fun openSourceOfRate(args: Screen.SourceOfRate)
    fun openSettingsMerchantApiIntegration(args: Screen.SettingsMerchantApiIntegration)
    fun openCoinSettings(args: Screen.CoinSettings)
    fun openMerchantBrandPreview(args: Screen.MerchantBrandPreview)
    fun openMerchantBrandChanging(args: Screen.MerchantBrandChanging)
    fun openPaymentAccuracy(args: Screen.PaymentAccuracy)
    fun openSettingsMerchantAutoConvert(args: Screen.SettingsMerchantAutoConvert)
    fun openMerchantConfirmDomain(args: Screen.MerchantConfirmDomain)

    /** Opens what the branding view model asks for: the brand changing screen. */
    fun onEvent(event: NavDestination) {
        // Only a BrandChangingItem is acted on, and its config becomes the screen arguments; any
        // other NavDestination is dropped, so a new event type needs its own branch here.
        if (event is BrandChangingItem) openMerchantBrandChanging(event.config)
    }
}
