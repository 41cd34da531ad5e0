package unnamed

import com.belvirel.corenavigation.Screen

/**
 * What the notifications and preferences section of the settings (Screen.SettingsHeaderNotifications)
 * opens: the notification settings of a kind, and the time zone and language settings.
 */
interface NotificationsSettingsActions : NavigableView<Screen.SettingsHeaderNotifications> {
    fun onSettingsNotifications(screen: Screen.SettingsNotifications)

    fun onTimeZoneAndLanguageSelected()
}
