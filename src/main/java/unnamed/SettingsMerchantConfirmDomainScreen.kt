package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the merchant domain confirmation graph. buildHandler returns the same handler instance on every call.
 */
class SettingsMerchantConfirmDomainScreen : RouteBase(RootGraphs.SettingsMerchantConfirmDomainGraph.DEFAULT) {

    /** Registers MerchantConfirmDomain and ConfirmDomainSuccess, the screen that takes its place once sent. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showMerchantConfirmDomainScreen(entry)
        showConfirmDomainSuccessScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
