/*
 * A navigable view for the reset-password screen that can move on to creating a new password.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface ResetPasswordRouter : NavigableView<Screen.ResetPassword> {
    fun navigateToCreateNewPassword(screen: Screen.CreateNewPassword)
}
