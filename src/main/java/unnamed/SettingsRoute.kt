package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the support chat graph, which opens on the tickets list. buildHandler returns the same handler instance on every call.
 */
class SettingsRoute : RouteBase(RootGraphs.SupportChatGraph) {

    /** Registers SupportTickets, then SupportChat, drawn by ChatScreen with the SupportChatNavigation binding. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showSupportTicketsScreen(entry)
        val composableName = Screen.SupportChat::class.qualifiedName!!
        entry.addScreen(composableName)
        entry.navGraphBuilder.composable(composableName) {
            val navigation = remember { navigatorFor<SupportChatNavigation>(entry.router) }
            ChatScreen(navigation)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
