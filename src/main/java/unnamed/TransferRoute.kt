package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the transfer graph. buildHandler returns the same handler instance on every call.
 */
class TransferRoute : RouteBase(RootGraphs.TransferGraph) {

    /** Registers Transfer and TransferSuccess; each screen takes its navigator from HandlerRegistry once. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.Transfer::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.Transfer::class.qualifiedName!!) { ScreenNavigatorInvoker(entry, 1)(this, it) }
        entry.addScreen(Screen.TransferSuccess::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.TransferSuccess::class.qualifiedName!!) {
            val callback = remember { navigatorFor<TransferSuccessCallback>(entry.router) }
            TransferStatusScreen(callback)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
