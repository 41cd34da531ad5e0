package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the add-coin request graph. buildHandler returns the same handler instance on every call.
 */
class RegisterRoute : RouteBase(RootGraphs.AddCoinRequestGraph) {

    /**
     * Registers AddCoinRequest, drawn by RequestCoinScreen; its navigator comes from HandlerRegistry once.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.AddCoinRequest::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.AddCoinRequest::class.qualifiedName!!) {
            val handler = remember { navigatorFor<AddCoinRequestHandler>(entry.router) }
            RequestCoinScreen(handler)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
