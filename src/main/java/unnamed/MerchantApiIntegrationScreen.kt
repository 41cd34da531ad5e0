package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the merchant API integration creation graph. buildHandler returns the same handler instance on every call.
 */
class MerchantApiIntegrationScreen : RouteBase(RootGraphs.SettingsMerchantApiIntegrationGraph.DEFAULT) {

    /** Registers no screen yet. No content exists yet for MerchantCreateApiIntegration, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
