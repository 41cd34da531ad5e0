package unnamed

/** On success runs the dialog's callback and tells the view model the confirmation is done. */
class ConfirmationSuccessHandler(
    private val result: CodeConfirmation.Event.ShowDialog,
    private val viewModel: ChangePasswordViewModel,
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(res: Resource.ResourceState<*, *>) {
        when (res) {
            is Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> {
                // The dialog's callback runs before ConfirmationCompleted reaches the view model;
                // loading and failure states are ignored here.
                result.onConfirmed.invoke()
                viewModel.sendEvent(ConfirmationCompleted)
            }
            is Resource.ResourceState.Failure -> {}
        }
    }
}
