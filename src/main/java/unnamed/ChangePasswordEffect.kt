package unnamed

/** What the password change screen is asked to do: show the code dialog, or close once changed. */
sealed interface ChangePasswordEffect {
    data class ShowConfirmationDialog(val dialog: DialogAction.Confirmation) : ChangePasswordEffect

    data object Completed : ChangePasswordEffect
}
