package unnamed

import com.belvirel.corenavigation.Screen

/** What the notification switch screen tells its view model. */
sealed interface NotificationsEnableEvent {
    /** The screen opened for the setting [screen] describes (its key, title, section and transports). */
    data class Load(val screen: Screen.SettingsNotifications?) : NotificationsEnableEvent

    /** The transport at [index] was switched on ([enabled]) or off. */
    data class Toggle(val index: Int, val enabled: Boolean) : NotificationsEnableEvent
}
