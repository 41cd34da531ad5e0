package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigation from the notification settings (Screen.SettingsNotifications): the screen that
 * switches a setting's transports, a bot's connection, and the view model's effects and bot taps,
 * which lead to them.
 */
interface SettingsNotificationsContract : NavigableView<Screen.SettingsNotifications> {
    fun onNotificationsEnable(enable: Screen.NotificationsEnable)

    fun onConnectTelegram(telegram: Screen.ConnectTelegram)

    /** The screen the view model asks for opens through the method that names it. */
    fun onEffect(effect: Screen)

    fun onBotClick(bot: SettingsNotificationBotModel)
}
