/*
 * Navigation contract for payment history, adding web view and webhook-log destinations.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface ScreenNavigator : NavigableView<Screen.PaymentHistory> {
    fun openWebView(screen: Screen.WebView)

    fun openWebhookLogs(screen: Screen.WebhookLogs)
}
