package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the transaction history graph. buildHandler returns the same handler instance on every call.
 */
class TransactionHistoryNavGraph : RouteBase(RootGraphs.TransactionHistoryGraph) {

    /** Registers TransactionsHistory. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showTransactionsHistoryScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
