package unnamed

/**
 * What follows an accepted password when deleting the account: the dialog asking for the codes,
 * then, once the codes are accepted and the session has ended, the way out to sign-in.
 */
sealed interface SuccessDeleteAccountIntent : PasswordEffect {
    data class ShowConfirmationDialog(val dialog: DialogAction.Confirmation) : SuccessDeleteAccountIntent
    data object LoggedOut : SuccessDeleteAccountIntent
}
