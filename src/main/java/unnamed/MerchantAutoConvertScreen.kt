package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Registers the merchant auto-convert settings graph with the default transitions. buildHandler returns the same handler instance on every call.
 */
class MerchantAutoConvertScreen : RouteBase(RootGraphs.SettingsMerchantAutoConvertGraph.DEFAULT) {

    /** Registers no screen yet. No content exists yet for SettingsMerchantAutoConvert, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
