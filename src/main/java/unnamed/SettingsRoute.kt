package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the support chat graph, which opens on the tickets list. buildHandler returns the same handler instance on every call.
 */
class SettingsRoute : RouteBase(RootGraphs.SupportChatGraph) {

    /** Registers SupportTickets. No content exists yet for SupportChat, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showSupportTicketsScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
