package unnamed

/** On success runs the dialog's callback and tells the view model the confirmation is done. */
class ConfirmationSuccessHandler(
    private val result: CodeConfirmation.Event.ShowDialog,
    private val viewModel: ChangePasswordViewModel,
) : suspend (Resource.State) -> Unit {

    override suspend fun invoke(res: Resource.State) {
        when (res) {
            is Resource.State.Loading -> {}
            is Resource.State.ResourceSuccess -> {
                // The dialog's callback runs before ConfirmationCompleted reaches the view model;
                // loading and failure states are ignored here.
                result.onConfirmed.invoke()
                viewModel.sendEvent(ConfirmationCompleted)
            }
            is Resource.State.Failure -> {}
        }
    }
}
