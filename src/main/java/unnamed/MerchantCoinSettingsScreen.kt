package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the merchant coin settings graph. buildHandler returns the same handler instance on every call.
 */
class MerchantCoinSettingsScreen : RouteBase(RootGraphs.SettingsMerchantCoinSettingsGraph.DEFAULT) {

    /** Registers no screen yet. No content exists yet for CoinSettings, MerchantCurrencyParams, so they are not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
