package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the notification settings graph. buildHandler returns the same handler instance on every call.
 */
class NotificationsSettingsScreen : RouteBase(RootGraphs.NotificationsSettingsGraph.DEFAULT) {

    /**
     * Registers SettingsNotifications. NotificationsEnable, which it opens, is not registered yet:
     * its content (NotificationsEnableScreen) is not in the build.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showSettingsNotificationsScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
