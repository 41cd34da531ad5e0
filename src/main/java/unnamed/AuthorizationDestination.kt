/*
 * Passes the router, the Screen.Authorization class and the clearArgsOnRead flag to
 * BaseScreenHolder2, and declares AuthorizationNavigator without adding members.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class AuthorizationDestination(
    navRouter: NavRouter,
    screenClass: KClass<Screen.Authorization>,
    clearArgsOnRead: Boolean,
) :
    BaseScreenHolder2<Screen.Authorization>(
        context = navRouter,
        argsProvider = screenClass,
        clearArgsOnRead = clearArgsOnRead
    ),
    AuthorizationNavigator {
}
