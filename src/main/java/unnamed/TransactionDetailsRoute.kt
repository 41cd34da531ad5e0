package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the transaction details graph. buildHandler returns the same handler instance on every call.
 */
class TransactionDetailsRoute : RouteBase(RootGraphs.TransactionDetailsGraph.DEFAULT) {

    /** Registers no screen yet. No content exists yet for TransactionDetails, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
