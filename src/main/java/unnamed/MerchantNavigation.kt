package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigation out of the merchant details screen; each open method takes its target screen's
 * arguments.
 */
interface MerchantNavigation : NavigableView<Screen.MerchantDetails> {

    fun openCommission(args: Screen.MerchantCommission)

    fun openStatistics(args: Screen.MerchantStatistics)

    override fun navigateBack()

    fun openWebView(screen: Screen.WebView)

    fun openSettings(screen: Screen.MerchantSettings)

    fun openWebhookLogs(args: Screen.WebhookLogs)

    fun openPaymentByLink(args: Screen.PaymentByLink)

    fun openPaymentHistory(args: Screen.PaymentHistory)
}
