package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the active sessions graph. buildHandler returns the same handler instance on every call.
 */
class AuthRoute : RouteBase(RootGraphs.ActiveSessionsGraph) {

    /** Registers SettingsSecurityActiveSessions. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.SettingsSecurityActiveSessions::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.SettingsSecurityActiveSessions::class.qualifiedName!!) { NavigationScreenRenderer(entry, 0)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
