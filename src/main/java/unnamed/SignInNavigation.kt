package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Sign-in's way out: to password recovery, or on to PIN code creation once signed in.
 */
interface SignInNavigation : NavigableView<Screen.SignIn> {
    fun navigateToResetPassword()

    fun navigateToPinCodeCreate(argument: Screen.PinCodeCreate)
}
