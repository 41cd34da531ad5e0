package unnamed

/**
 * Keeps the notification settings last read from the server, for the rest of the process.
 */
class LocalStore {
    @Volatile
    var notificationSettings: SettingsNotificationsResponse? = null
        private set

    /** Stores [settings] and hands them back, so it can stand as a success mapper. */
    fun save(settings: SettingsNotificationsResponse): SettingsNotificationsResponse {
        notificationSettings = settings
        return settings
    }
}
