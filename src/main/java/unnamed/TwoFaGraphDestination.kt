package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the two-factor authentication graph. buildHandler returns the same handler instance on every call.
 */
class TwoFaGraphDestination : RouteBase(RootGraphs.TwoFaGraph.DEFAULT) {

    /** Registers SecurityTwoFa, the graph's start, and SecurityEnableTwoFa, which it opens. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showSecurityTwoFaScreen(entry)
        showSecurityEnableTwoFaScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
