package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the withdrawal result graph. buildHandler returns the same handler instance on every call.
 */
class WithdrawRoute : RouteBase(RootGraphs.WithdrawalResultGraph.DEFAULT) {

    /** Registers WithdrawalResult. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showWithdrawalResultScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
