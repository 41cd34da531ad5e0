/*
 * Routes the transaction details screen to other root graphs. The base holder receives the router,
 * the screen class and the argument-clearing flag, and each navigation method wraps its config in
 * the matching graph.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass
import com.belvirel.navigation.RootGraphs

class TransactionDetailsRouter(router: NavRouter, clazz: KClass<Screen.TransactionDetails>, clearArgsOnRead: Boolean) : BaseScreenHolder2<Screen.TransactionDetails>(router, clazz, clearArgsOnRead), TransactionDetailsNavigation {
    /**
     * launchSingleTop keeps a repeated call from stacking a second copy when this destination is
     * already on top.
     */
    override fun openWebView(config: Screen.WebView) {
        this.navigator.navigate(
            RootGraphs.WebViewGraph(config)
        ) { launchSingleTop = true }
    }

    override fun openUnlockTransaction(config: Screen.UnlockTransaction) {
        navigator.navigate(
            RootGraphs.UnlockTransactionGraph(config)
        ) { launchSingleTop = true }
    }

    override fun openWithdrawalResult(config: Screen.WithdrawalResult) {
        navigator.navigate(
            RootGraphs.WithdrawalResultGraph(config)
        ) { launchSingleTop = true }
    }
}
