package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the notifications graph. buildHandler returns the same handler instance on every call.
 */
class NotificationsRoute : RouteBase(RootGraphs.NotificationsGraph) {

    /** Registers no screen yet. No content exists yet for Notifications, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
