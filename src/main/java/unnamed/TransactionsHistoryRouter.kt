package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

internal class TransactionsHistoryRouter(
    rootNavController: NavRouter,
    currentNavController: NavigationHost,
    dialogEnabled: Boolean
) : BaseScreenHolder2<Screen.TransactionsHistory>(
    rootNavController,
    currentNavController,
    dialogEnabled
), TransactionsHistoryRouterContract {
    /**
     * Both methods open a graph through context.router and ignore all three callback arguments.
     */
    override fun openTransactionDetails(screen: Screen.TransactionDetails) {
        context.router.navigate(
            graph = RootGraphs.TransactionDetailsGraph(screen),
            callback = { _, _, _ -> }
        )
    }

    override fun openReceive() {
        context.router.navigate(
            graph = RootGraphs.ReceiveGraph,
            callback = { _, _, _ -> }
        )
    }
}
