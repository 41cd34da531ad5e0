package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the send graph that uses the default graph transitions. buildHandler returns the same handler instance on every call.
 */
class SendRoute : RouteBase(RootGraphs.SendGraph.DEFAULT) {

    /** Registers no screen yet. No content exists yet for Withdrawal, WithdrawalSummary, Transitional, so they are not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
