package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the unlock-transaction graph. buildHandler returns the same handler instance on every call.
 */
class UserRoute : RouteBase(RootGraphs.UnlockTransactionGraph.DEFAULT) {

    /** Registers UnlockTransaction. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showUnlockTransactionScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
