/*
 * Navigation contract for the create-new-password screen, adding a hand-off to PIN-code creation.
 */
package unnamed

import com.belvirel.corenavigation.Screen

internal interface CreateNewPasswordNavigator : NavigableView<Screen.CreateNewPassword> {
    fun onPinCodeCreate(pinCodeCreate: Screen.PinCodeCreate)
}
