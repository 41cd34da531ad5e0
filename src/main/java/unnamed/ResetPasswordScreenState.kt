package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The password reset screen's router: a passed code check goes on to the new password screen.
 */
class ResetPasswordScreenState(
    navRouter: NavRouter,
    screenClass: KClass<Screen.ResetPassword>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.ResetPassword>(navRouter, screenClass, clearArgsOnRead), ResetPasswordRouter {

    override fun navigateToCreateNewPassword(screen: Screen.CreateNewPassword) {
        stack.navigate(screen)
    }
}
