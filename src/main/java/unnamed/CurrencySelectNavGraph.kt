package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the equivalent-currency selection graph. buildHandler returns the same handler instance on every call.
 */
class CurrencySelectNavGraph : RouteBase(RootGraphs.CurrencySelectGraph) {

    /** Registers no screen yet. No content exists yet for Currencies, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
