package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/** Navigation of the notification switch screen (Screen.NotificationsEnable): back to the settings. */
class NotificationsEnablePresenter(
    navRouter: NavRouter,
    screen: KClass<Screen.NotificationsEnable>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.NotificationsEnable>(navRouter, screen, clearArgsOnRead), NotificationsEnableRoute
