package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

class UnlockTransactionNavigator(
    router: NavRouter,
    key: KClass<Screen.UnlockTransaction>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.UnlockTransaction>(router, key, clearArgsOnRead), WithdrawalResultListener {

    override fun onWithdrawalResult(result: Screen.WithdrawalResult) {
        // Opened from the result screen: back to it (NavigationHelper drops a graph already on the
        // stack; the screen follows the check and loads the withdrawal again).
        if (navigator.controller.popBackStack(RootGraphs.WithdrawalResultGraph.DEFAULT.name, false)) return
        // Opens the withdrawal result graph carrying the received result.
        navigator.navigate(RootGraphs.WithdrawalResultGraph(result))
    }
}
