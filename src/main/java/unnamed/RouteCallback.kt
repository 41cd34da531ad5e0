package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Start callback [index] of the notification switch screen ([route]): loads into [viewModel] the
 * setting the switches are for, which the settings list saved as the arguments of
 * Screen.SettingsNotifications (its key, title, section and transports) when the row was tapped.
 */
internal class RouteCallback(
    private val index: Int,
    private val viewModel: SettingsNotificationsViewModel,
    private val route: NotificationsEnableRoute,
) : () -> Unit {
    override fun invoke() {
        val arguments = ArgumentStore.arguments
        val setting = synchronized(arguments) {
            arguments[Screen.SettingsNotifications::class.qualifiedName.toString()] as? Screen.SettingsNotifications
        }
        viewModel.onEvent(NotificationsEnableEvent.Load(setting))
    }
}
