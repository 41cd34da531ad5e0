package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the merchant domain confirmation graph. buildHandler returns the same handler instance on every call.
 */
class SettingsMerchantConfirmDomainScreen : RouteBase(RootGraphs.SettingsMerchantConfirmDomainGraph.DEFAULT) {

    /**
     * Registers MerchantConfirmDomain. ConfirmDomainSuccess waits for its screen (NavigateBackButton
     * in SubmitSuccessScreens is raw composer code, out of the build).
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showMerchantConfirmDomainScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
