/*
 * Navigation for merchant details: each open method takes the arguments for one destination
 * screen, and handleEvent turns a details effect into the matching open call.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface MerchantNavigation : NavigableView<Screen.MerchantDetails> {

    fun openCommission(args: Screen.MerchantCommission)

    fun openStatistics(args: Screen.MerchantStatistics)

    fun navigateToSupport()

    fun openWebView(screen: Screen.WebView)

    fun openSettings(screen: Screen.MerchantSettings)

    fun openWebhookLogs(args: Screen.WebhookLogs)

    fun openPaymentByLink(args: Screen.PaymentByLink)

    fun openPaymentHistory(args: Screen.PaymentHistory)

    /** Opens what the details screen's view model asks for, each for the merchant's uuid. */
    fun handleEvent(effect: MerchantDetailEffect) {
        // History passes on the screen carried by the effect, while every other branch builds its
        // screen from effect.uuid.
        when (effect) {
            is MerchantDetailEffect.Commissions -> openCommission(Screen.MerchantCommission(effect.uuid))
            is MerchantDetailEffect.Turnover -> openStatistics(Screen.MerchantStatistics(effect.uuid))
            is MerchantDetailEffect.Settings -> openSettings(Screen.MerchantSettings(effect.uuid))
            is MerchantDetailEffect.PaymentByLink -> openPaymentByLink(Screen.PaymentByLink(effect.uuid))
            is MerchantDetailEffect.History -> openPaymentHistory(effect.screen)
        }
    }
}
