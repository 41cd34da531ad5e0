/*
 * Handles navigation from the payment history screen: each screen argument is wrapped in its
 * matching root graph, web view or webhook logs, and handed to the inherited navigator.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

class PaymentHistoryNavigator(
    navigator: NavRouter,
    screenClass: KClass<Screen.PaymentHistory>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.PaymentHistory>(navigator, screenClass, clearArgsOnRead), ScreenNavigator {

    override fun openWebView(view: Screen.WebView) {
        val graph = RootGraphs.WebViewGraph(view)
        navigator.navigate(graph)
    }

    override fun openWebhookLogs(logs: Screen.WebhookLogs) {
        val graph = RootGraphs.WebHookLogsGraph(logs)
        navigator.navigate(graph)
    }
}
