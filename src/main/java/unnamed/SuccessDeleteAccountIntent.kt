package unnamed

/**
 * What follows an accepted password when deleting the account: the dialog asking for the codes.
 */
sealed interface SuccessDeleteAccountIntent : PasswordEffect {
    data class ShowConfirmationDialog(val dialog: DialogAction.Confirmation) : SuccessDeleteAccountIntent
}
