package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

class PaymentHistoryNavigator(
    navigator: NavRouter,
    webViewModelOwner: ViewModelOwner,
    isRefundable: Boolean
) : BaseScreenHolder2<Screen.PaymentHistory>(navigator, webViewModelOwner, isRefundable), ScreenNavigator {

    /**
     * Both screens open through root graphs rather than inside the payment history graph.
     */
    override fun openWebView(view: Screen.WebView) {
        val graph = RootGraphs.WebViewGraph(view)
        router.navigate(graph, NavigateLambda(8))
    }

    override fun openWebhookLogs(logs: Screen.WebhookLogs) {
        val graph = RootGraphs.WebHookLogsGraph(logs)
        router.navigate(graph, NavigateOptionsLambda(10))
    }
}
