package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Binds the Screen.Authorization holder to AuthorizationNavigator and adds no members.
 */
class AuthorizationDestination(
    navRouter: NavRouter,
    screenClass: U81,
    clearArgsOnRead: Boolean,
) :
    BaseScreenHolder2<Screen.Authorization>(
        navRouter = navRouter,
        screenClass = screenClass,
        clearArgsOnRead = clearArgsOnRead
    ),
    AuthorizationNavigator {
}
