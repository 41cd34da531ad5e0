/*
 * Navigation holder for the transactions history screen that implements HistoryNavigator by
 * opening root graphs, either the details graph for a chosen screen or the receive graph.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

internal class TransactionsHistoryRouter(
    rootNavController: NavRouter,
    screenClass: KClass<Screen.TransactionsHistory>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.TransactionsHistory>(
    rootNavController,
    screenClass,
    clearArgsOnRead
), HistoryNavigator {
    /**
     * Both methods open a graph on the root controller.
     */
    override fun openTransactionDetails(screen: Screen.TransactionDetails) {
        navigator.navigate(RootGraphs.TransactionDetailsGraph(screen))
    }

    override fun openReceive() {
        navigator.navigate(RootGraphs.ReceiveGraph)
    }

    /**
     * Ignores the account type and opens the receive graph, just like openReceive.
     */
    override fun onRefresh(type: AccountType) {
        openReceive()
    }
}
