package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the add-coin request graph. buildHandler returns the same handler instance on every call.
 */
class RegisterRoute : RouteBase(RootGraphs.AddCoinRequestGraph) {

    /** Registers no screen yet. No content exists yet for AddCoinRequest, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
