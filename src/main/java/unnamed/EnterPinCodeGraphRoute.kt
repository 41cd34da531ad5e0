package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the enter-PIN-code graph. buildHandler returns the same handler instance on every call.
 */
class EnterPinCodeGraphRoute : RouteBase(RootGraphs.EnterPinCodeGraph.DEFAULT) {

    /** Registers no screen yet. No content exists yet for PinCodeEnter, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
