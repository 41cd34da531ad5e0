package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

class SettingsNotificationsPresenter(
    navRouter: NavRouter,
    screen: NavRouter,
    flag: Boolean
) : BaseScreenHolder2<Screen.SettingsNotifications>(navRouter, screen, flag), SettingsNotificationsContract {

    override fun onNotificationsEnable(enable: Screen.NotificationsEnable) {
        // launchSingleTop stops repeated taps from stacking a second copy of the destination.
        dispatcher.dispatch(enable) { launchSingleTop = true }
    }

    override fun onConnectTelegram(telegram: Screen.ConnectTelegram) {
        // The requested screen is wrapped in its graph before dispatch.
        val screen = RootGraphs.ConnectTelegramBotGraph(telegram)
        router.dispatch(screen) { launchSingleTop = true }
    }
}
