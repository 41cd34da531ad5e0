package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

class WithdrawalRouter(
    router: NavRouter,
    screenClass: KClass<Screen.WithdrawalResult>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.WithdrawalResult>(
    router, screenClass, clearArgsOnRead
), WithdrawalListener {

    override fun navigateUnlockTransaction(screen: Screen.UnlockTransaction) {
        val graph = RootGraphs.UnlockTransactionGraph(screen)
        navigator.navigate(graph)
    }

    /**
     * The send screen opens with its first argument null and the given asset, which may itself be
     * null.
     */
    override fun navigateSend(asset: String?) {
        val graph = RootGraphs.SendGraph(Screen.Withdrawal(null, asset))
        // In place of the result (its graph left on the stack would drop the next withdrawal's result).
        navigator.navigate(graph) { popUpTo(RootGraphs.WithdrawalResultGraph.DEFAULT.name) { inclusive = true } }
    }
}
