/*
 * Handles the actions of the notifications settings header. It navigates either to the given
 * notifications screen or to the time zone and language screen, each with its own route option
 * lambda.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class NotificationsSettingsPresenter(
    context: NavRouter,
    screenClass: KClass<Screen.SettingsHeaderNotifications>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.SettingsHeaderNotifications>(context, screenClass, clearArgsOnRead), NotificationsSettingsActions {
    override fun onSettingsNotifications(screen: Screen.SettingsNotifications) {
        navigator.navigate(screen, RouteOptionsLambda(7))
    }

    override fun onTimeZoneAndLanguageSelected() {
        navigator.navigate(Screen.TimeZoneAndLanguageSettings, RouteSetupLambda(5))
    }
}
