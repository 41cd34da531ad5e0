package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

class SettingsNotificationsPresenter(
    navRouter: NavRouter,
    screen: KClass<Screen.SettingsNotifications>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.SettingsNotifications>(navRouter, screen, clearArgsOnRead), SettingsNotificationsContract {

    override fun onNotificationsEnable(enable: Screen.NotificationsEnable) {
        // launchSingleTop stops repeated taps from stacking a second copy of the destination.
        stack.navigate(enable) { launchSingleTop = true }
    }

    override fun onConnectTelegram(telegram: Screen.ConnectTelegram) {
        // The requested screen is wrapped in its graph before dispatch.
        val screen = RootGraphs.ConnectTelegramBotGraph(telegram)
        navigator.navigate(screen) { launchSingleTop = true }
    }

    override fun onEffect(effect: Screen) {
        when (effect) {
            is Screen.NotificationsEnable -> onNotificationsEnable(effect)
            // A tapped setting: kept as the arguments under its screen's name, where the switch
            // screen reads it, then the switch screen opens.
            is Screen.SettingsNotifications -> {
                val arguments = ArgumentStore.arguments
                synchronized(arguments) { arguments[effect.name] = effect }
                onNotificationsEnable(Screen.NotificationsEnable)
            }
            is Screen.ConnectTelegram -> onConnectTelegram(effect)
            else -> stack.navigate(effect)
        }
    }

    /** A bot's card opens the connection of that bot (its id, 0 when it has no numeric one). */
    override fun onBotClick(bot: SettingsNotificationBotModel) {
        onConnectTelegram(Screen.ConnectTelegram(bot.name?.toIntOrNull() ?: 0))
    }
}
