package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the KYC stopper graph, which the main screen makes the start when the server refuses a
 * call for want of KYC. buildHandler returns the same handler instance on every call.
 */
class KycRoute : RouteBase(RootGraphs.KycStopperGraph) {

    /** Registers KycStopper; the screen takes its navigator from HandlerRegistry once. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.KycStopper.name)
        entry.navGraphBuilder.composable(Screen.KycStopper.name) {
            val route = remember { navigatorFor<KycStopperRoute>(entry.router) }
            KycVerificationScreen(route)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
