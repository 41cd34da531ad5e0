package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Navigation host for the support tickets graph. buildHandler returns the same handler instance on every call.
 */
class SupportTicketsDestination : RouteBase(RootGraphs.SupportTicketsGraph) {

    /** Registers SupportTickets. No content exists yet for SupportChat, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showSupportTicketsScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
