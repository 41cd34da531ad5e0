package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the notification settings graph. buildHandler returns the same handler instance on every call.
 */
class NotificationsSettingsScreen : RouteBase(RootGraphs.NotificationsSettingsGraph.DEFAULT) {

    /** Registers SettingsNotifications and NotificationsEnable, which it opens. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showSettingsNotificationsScreen(entry)
        showNotificationsEnableScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
