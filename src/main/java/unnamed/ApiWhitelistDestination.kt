package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the API whitelist graph. buildHandler returns the same handler instance on every call.
 */
class ApiWhitelistDestination : RouteBase(RootGraphs.ApiWhitelistGraph) {

    /** Registers ApiWhitelist and AddIpWhitelist. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showApiWhitelistScreen(entry)
        showAddIpWhitelistScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
