package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Binds SecurityEnableTwoFa navigation to the router; all three arguments pass straight to
 * ScreenReceiver.
 */
class SecurityEnableTwoFaScreen(
    navRouter: NavRouter,
    clazz: KClass<*>,
    clearArgsOnRead: Boolean,
) : ScreenReceiver<Screen.SecurityEnableTwoFa>(
    router = navRouter,
    clazz = clazz,
    clearArgsOnRead = clearArgsOnRead
), SecurityEnableTwoFaNavigation
