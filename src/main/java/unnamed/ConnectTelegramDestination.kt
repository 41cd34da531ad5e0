package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Adds nothing to the base holder and only ties ConnectTelegramRoute to it.
 */
class ConnectTelegramDestination(
    router: NavRouter,
    screenType: ScreenType,
    isPopup: Boolean,
) : BaseScreenHolder2<Screen.ConnectTelegram>(router, screenType, isPopup), ConnectTelegramRoute
