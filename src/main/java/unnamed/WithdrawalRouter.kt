package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

class WithdrawalRouter(
    tk: ScreenOwner,
    u: ResultType,
    z: Boolean
) : ScreenReceiver<Screen.WithdrawalResult>(
    tk, u, z
), WithdrawalListener {

    override fun navigateUnlockTransaction(screen: Screen.UnlockTransaction) {
        val graph = RootGraphs.UnlockTransactionGraph(screen)
        val options = NavigationOptions(16)
        navigator.navigate(graph, options)
    }

    /**
     * The send screen opens with its first argument null and the given asset, which may itself be
     * null.
     */
    override fun navigateSend(asset: String?) {
        val graph = RootGraphs.SendGraph(Screen.Withdrawal(null, asset))
        val builder = NavigationBuilder(8)
        navigator.navigate(graph, builder)
    }
}
