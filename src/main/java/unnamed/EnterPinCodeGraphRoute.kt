package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the enter-PIN-code graph. buildHandler returns the same handler instance on every call.
 */
class EnterPinCodeGraphRoute : RouteBase(RootGraphs.EnterPinCodeGraph.DEFAULT) {

    /**
     * Registers PinCodeEnter, where the graph starts; the screen takes its navigator from
     * HandlerRegistry once and then hosts the router's dialogs.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.PinCodeEnter::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.PinCodeEnter::class.qualifiedName!!) {
            val router = remember { navigatorFor<PinCodeRouter>(entry.router) }
            PinCodeEnterRoute(router)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
