package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the sign-in graph. buildHandler returns the same handler instance on every call.
 */
class SignInRoute : RouteBase(RootGraphs.SignInGraph) {

    /** Registers SignIn, where the graph starts, with the login screen content. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.SignIn.name)
        entry.navGraphBuilder.composable(Screen.SignIn.name, content = screenContent(entry, 1))
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
