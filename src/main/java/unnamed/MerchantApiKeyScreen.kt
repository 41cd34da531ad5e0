package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the merchant API integration overview graph. buildHandler returns the same handler instance on every call.
 */
class MerchantApiKeyScreen : RouteBase(RootGraphs.SettingsMerchantApiIntegrationOverviewGraph.DEFAULT) {

    /** Registers SettingsMerchantApiIntegration (the start) and the PayoutApi screen it opens. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showSettingsMerchantApiIntegrationScreen(entry)
        showPayoutApiScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
