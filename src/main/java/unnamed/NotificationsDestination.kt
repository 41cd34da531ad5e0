package unnamed

import com.belvirel.corenavigation.Screen

/**
 * owner, key and useArguments go unchanged to ScreenReceiver for Screen.Notifications.
 */
class NotificationsDestination(
    owner: ScreenOwner,
    key: ScreenKey,
    useArguments: Boolean,
) : ScreenReceiver<Screen.Notifications>(
        owner,
        key,
        useArguments,
    ),
    NotificationsRoute
