/*
 * Settings child screen that carries the notifications config. Its toString prints a short
 * "Notifications" label.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class NotificationsScreen(val config: Screen.SettingsNotifications) : SettingsChild {
    override fun toString(): String = "Notifications(config=$config)"
}
