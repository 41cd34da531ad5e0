package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the auto-withdrawal whitelist graph. buildHandler returns the same handler instance on every call.
 */
class DashboardRoute : RouteBase(RootGraphs.AutoWithdrawalWhitelistGraph) {

    /** Registers AutoWithdrawalWhitelist, AutoWithdrawalDetails and the add/edit address form. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showAutoWithdrawalWhitelistScreen(entry)
        showAutoWithdrawalDetailsScreen(entry)
        showAddEditAddressAutoWithdrawalScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
