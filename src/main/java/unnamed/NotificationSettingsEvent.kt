package unnamed

/** What the notification settings screen tells its view model. */
sealed interface NotificationSettingsEvent {
    /** The screen opened for the section [type] (a Screen.SettingsNotifications.Type name). */
    data class Init(val type: String?) : NotificationSettingsEvent
}
