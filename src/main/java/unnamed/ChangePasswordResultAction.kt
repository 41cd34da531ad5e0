package unnamed

import kotlinx.coroutines.flow.update

/**
 * Follows the change request: loading shows progress; accepted passwords bring the dialog asking
 * for the codes the server sent; a refusal marks the current password with the server's text.
 */
class ChangePasswordResultAction(
    private val viewModel: ChangePasswordViewModel,
) : suspend (Resource.ResourceState<List<ConfirmResult>, ProfileLookup>) -> Unit {

    override suspend fun invoke(result: Resource.ResourceState<List<ConfirmResult>, ProfileLookup>) {
        when (result) {
            is Resource.ResourceState.Loading -> viewModel.mutableState.update { it.copy(isLoading = true) }
            is Resource.ResourceState.Failure -> viewModel.mutableState.update {
                it.copy(isLoading = false, isSubmitEnabled = false, currentPassword = it.currentPassword.copy(isValid = false, errorMessage = result.error?.message?.let { m -> UiText.Str(m) }))
            }
            is Resource.ResourceState.ResourceSuccess -> {
                viewModel.mutableState.update { it.copy(isLoading = false) }
                val data = result.data.mapTo(ArrayList()) {
                    DialogAction.Confirmation.Data(type = it.type?.value, name = it.name, resendable = it.resendable, payload = it.payload)
                }
                viewModel.sendEffect(
                    ChangePasswordEffect.ShowConfirmationDialog(
                        DialogAction.Confirmation(data = data, onConfirmClicked = ChangePasswordConfirmCoroutine(viewModel))
                    )
                )
            }
        }
    }
}
