package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the transfer graph. buildHandler returns the same handler instance on every call.
 */
class TransferRoute : RouteBase(RootGraphs.TransferGraph) {

    /** Registers Transfer. No content exists yet for TransferSuccess, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.Transfer::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.Transfer::class.qualifiedName!!) { ScreenNavigatorInvoker(entry, 1)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
