/*
 * Routes the merchant details screen to its follow-on screens by implementing MerchantNavigation
 * on top of BaseScreenHolder2. Each method wraps the given screen in a graph where needed and
 * navigates with its own options object. Commission, settings and payment history go through
 * stack. Statistics, web view, webhook logs and payment by link go through navigator as root
 * graphs. Support switches the container controller to the support tab graph.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.NavigationBarGraphs
import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.SharedGraphs
import kotlin.reflect.KClass

class MerchantDetailsNavigator(context: NavRouter, screenClass: KClass<Screen.MerchantDetails>, clearArgsOnRead: Boolean):
    BaseScreenHolder2<Screen.MerchantDetails>(context, screenClass, clearArgsOnRead),
    MerchantNavigation {
    /**
     * Commission goes to stack as is, while every other screen here is wrapped in a graph first.
     */
    override fun openCommission(commission: Screen.MerchantCommission) =
        stack.navigate(commission, CommissionNavOptions(2))

    override fun openStatistics(statistics: Screen.MerchantStatistics) =
        navigator.navigate(RootGraphs.MerchantStatisticsGraph(statistics), StatisticsNavOptions(2))

    override fun navigateToSupport() =
        context.containerNavController.navigate(NavigationBarGraphs.TabSupportGraph, SupportTabNavOptions(2))

    override fun openWebView(view: Screen.WebView) =
        navigator.navigate(RootGraphs.WebViewGraph(view), WebViewNavOptions(2))

    override fun openSettings(settings: Screen.MerchantSettings) =
        stack.navigate(SharedGraphs.SharedMerchantSettingsGraph(settings), SettingsNavOptions(3))

    override fun openWebhookLogs(logs: Screen.WebhookLogs) =
        navigator.navigate(RootGraphs.WebHookLogsGraph(logs), WebhookLogsNavOptions(3))

    override fun openPaymentByLink(link: Screen.PaymentByLink) {
        navigator.navigate(RootGraphs.PaymentByLinkGraph(link), PaymentByLinkNavOptions(4))
    }

    override fun openPaymentHistory(history: Screen.PaymentHistory) {
        stack.navigate(SharedGraphs.SharedPaymentHistoryGraph(history), PaymentHistoryNavOptions(3))
    }
}
