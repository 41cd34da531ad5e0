package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the merchants graph. buildHandler returns the same handler instance on every call.
 */
class MerchantRoute : RouteBase(RootGraphs.MerchantsGraph) {

    /** Registers Merchants. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showMerchantsScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
