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
     * Registers Receive; the screen takes its navigator from HandlerRegistry once. ReadyToScanQrCode
     * waits for NavigationScreenContent (its ReceiveRoute and AddressDetailsRoute); no content exists
     * yet for GenerateAddress, ReceiveViaRamp, so they are not registered.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.Receive::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.Receive::class.qualifiedName!!) {
            val contract = remember {
                @Suppress("UNCHECKED_CAST")
                val binding = (HandlerRegistry.handlers as Map<*, *>)[ReceiveScreenContract::class] as ((NavRouter) -> Any?)?
                binding?.invoke(entry.router) as? ReceiveScreenContract
                    ?: throw IllegalStateException("No ScreenNavigator binding found for class: " + ReceiveScreenContract::class.simpleName)
            }
            ReceiveScreen(contract)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
