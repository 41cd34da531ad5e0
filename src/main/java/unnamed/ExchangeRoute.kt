package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the developer options graph. buildHandler returns the same handler instance on every call.
 */
class ExchangeRoute : RouteBase(RootGraphs.DevOptionsGraph) {

    /** Registers no screen yet. No content exists yet for DevOptions, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
