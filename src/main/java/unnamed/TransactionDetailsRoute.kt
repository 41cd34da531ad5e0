package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the transaction details graph. buildHandler returns the same handler instance on every call.
 */
class TransactionDetailsRoute : RouteBase(RootGraphs.TransactionDetailsGraph.DEFAULT) {

    /** Registers TransactionDetails. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showTransactionDetailsScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
