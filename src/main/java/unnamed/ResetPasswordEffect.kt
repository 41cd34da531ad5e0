package unnamed

import com.belvirel.corenavigation.Screen

/** What the password reset screen asks of its router. */
sealed interface ResetPasswordEffect {
    /** The recovery code went out: the dialog asks for it. */
    data class ShowConfirmation(val dialog: DialogAction.Confirmation) : ResetPasswordEffect

    /** The recovery code passed: the new password is set with the check's payload. */
    data class OpenCreateNewPassword(val screen: Screen.CreateNewPassword) : ResetPasswordEffect
}
