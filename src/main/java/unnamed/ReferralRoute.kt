package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the payment form preview graph. buildHandler returns the same handler instance on every call.
 */
class ReferralRoute : RouteBase(RootGraphs.PreviewPayformGraph.DEFAULT) {

    /** Registers no screen yet. No content exists yet for MerchantBrandPreview, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
