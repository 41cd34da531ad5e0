package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the notifications graph. buildHandler returns the same handler instance on every call.
 */
class NotificationsRoute : RouteBase(RootGraphs.NotificationsGraph) {

    /** Registers Notifications, drawn by NotificationsScreen with the NotificationsRoute2 binding. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        val composableName = Screen.Notifications::class.qualifiedName!!
        entry.addScreen(composableName)
        entry.navGraphBuilder.composable(composableName) {
            val route = remember { navigatorFor<NotificationsRoute2>(entry.router) }
            NotificationsScreen(route)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
