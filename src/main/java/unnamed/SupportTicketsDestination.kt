package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Navigation host for the support tickets graph. buildHandler returns the same handler instance on every call.
 */
class SupportTicketsDestination : RouteBase(RootGraphs.SupportTicketsGraph) {

    /** Registers SupportTickets. SupportChat, which the tickets open, is registered with SettingsRoute's graph. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showSupportTicketsScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
