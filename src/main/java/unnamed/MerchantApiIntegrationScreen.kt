package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the merchant API integration creation graph. buildHandler returns the same handler instance on every call.
 */
class MerchantApiIntegrationScreen : RouteBase(RootGraphs.SettingsMerchantApiIntegrationGraph.DEFAULT) {

    /** Registers MerchantCreateApiIntegration, the form that creates the merchant's project. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showMerchantCreateApiIntegrationScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
