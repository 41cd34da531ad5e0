package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the reset-password graph that SignInNavigator opens. buildHandler returns the same
 * handler instance on every call.
 */
class ResetPasswordGraphRoute : RouteBase(RootGraphs.ResetPasswordGraph) {

    /**
     * Registers ResetPassword, where the graph starts, and CreateNewPassword. Each screen takes
     * its navigator from HandlerRegistry once and then hosts the router's dialogs.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.ResetPassword.name)
        entry.navGraphBuilder.composable(Screen.ResetPassword.name) {
            val router = remember { navigatorFor<ResetPasswordRouter>(entry.router) }
            ResetPasswordRoute(router)
            DialogHost(entry.router.dialogHostController)
        }
        entry.addScreen(Screen.CreateNewPassword::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.CreateNewPassword::class.qualifiedName!!) {
            val callback = remember { navigatorFor<CreateNewPasswordNavigator>(entry.router) }
            CreateNewPasswordRoute(callback)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
