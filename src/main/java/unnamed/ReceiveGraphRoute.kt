/*
 * Registers the screens of the receive navigation graph and exposes that registration as the
 * route's handler. For each screen, the handler first records the screen name on the entry and
 * then adds a composable destination under the same qualified class name. Inside each destination
 * it looks up a navigator, renders the screen and then hosts dialogs from the router's shared
 * controller. The graph's transitions default to GraphTransitions.DEFAULT.
 */
package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the receive graph. buildHandler returns the same handler instance on every call.
 */
class ReceiveGraphRoute : RouteBase(RootGraphs.ReceiveGraph) {

    /**
     * Registers Receive, ReadyToScanQrCode (ReceiveRoute, as NavigationScreenContent renders it) and
     * GenerateAddress (GenerateAddressRoute) and ReceiveViaRamp (ReceiveViaRoute, the on-ramp
     * widget); each screen takes its navigator from HandlerRegistry once.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.Receive::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.Receive::class.qualifiedName!!) {
            // remember keeps the looked-up contract across recompositions, so the lookup runs only
            // when the destination first enters composition.
            val contract = remember { navigatorFor<ReceiveScreenContract>(entry.router) }
            ReceiveScreen(contract)
            DialogHost(entry.router.dialogHostController)
        }
        entry.addScreen(Screen.ReadyToScanQrCode::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.ReadyToScanQrCode::class.qualifiedName!!) {
            val handler = remember { navigatorFor<ReadyToScanQrCodeHandler>(entry.router) }
            ReceiveRoute(handler)
            DialogHost(entry.router.dialogHostController)
        }
        entry.addScreen(Screen.GenerateAddress::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.GenerateAddress::class.qualifiedName!!) {
            val navigator = remember { navigatorFor<GenerateAddressNavigator>(entry.router) }
            GenerateAddressRoute(navigator)
            DialogHost(entry.router.dialogHostController)
        }
        entry.addScreen(Screen.ReceiveViaRamp::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.ReceiveViaRamp::class.qualifiedName!!) {
            // This destination resolves its navigator inline. A missing registry binding, or one
            // that returns another type, ends in an IllegalStateException naming
            // ReceiveViaNavigator.
            val navigator = remember {
                val binding = HandlerRegistry.handlers[ReceiveViaNavigator::class]
                binding?.invoke(entry.router) as? ReceiveViaNavigator
                    ?: throw IllegalStateException("No ScreenNavigator binding found for class: " + ReceiveViaNavigator::class.simpleName)
            }
            ReceiveViaRoute(navigator)
            DialogHost(entry.router.dialogHostController)
        }
    }

    /**
     * The getter is evaluated on every read and always returns the shared default transitions.
     */
    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
