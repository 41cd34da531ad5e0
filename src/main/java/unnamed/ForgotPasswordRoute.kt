package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the address whitelist graph. buildHandler returns the same handler instance on every call.
 */
class ForgotPasswordRoute : RouteBase(RootGraphs.AddressWhitelistGraph) {

    /** Registers AddressWhitelist, AddressWhitelistDetails. SecurityAddWhitelistAddress is registered in the settings graph (SettingsGraphFactory). */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showAddressWhitelistScreen(entry)
        entry.addScreen(Screen.AddressWhitelistDetails::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.AddressWhitelistDetails::class.qualifiedName!!) { NavigationScreenContent(entry, 0)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
