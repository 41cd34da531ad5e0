package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the new support ticket graph. buildHandler returns the same handler instance on every call.
 */
class SupportRoute : RouteBase(RootGraphs.CreateTicketGraph) {

    /** Registers SupportNewTicket. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.SupportNewTicket::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.SupportNewTicket::class.qualifiedName!!) { NavigationHostContent(entry)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
