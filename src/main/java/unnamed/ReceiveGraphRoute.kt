package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the receive graph. buildHandler returns the same handler instance on every call.
 */
class ReceiveGraphRoute : RouteBase(RootGraphs.ReceiveGraph) {

    /** Registers ReadyToScanQrCode. No content exists yet for Receive, GenerateAddress, ReceiveViaRamp, so they are not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.ReadyToScanQrCode::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.ReadyToScanQrCode::class.qualifiedName!!) { NavigationScreenContent(entry, 1)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
