package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the promo code graph. buildHandler returns the same handler instance on every call.
 */
class PromoCodeNavigation : RouteBase(RootGraphs.PromoCodeGraph) {

    /** Registers no screen yet. No content exists yet for SettingsPromoCode, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
