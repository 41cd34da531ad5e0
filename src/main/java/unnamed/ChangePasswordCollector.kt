/*
 * Turns password-change resource states into view-model updates. Loading raises the loading flag.
 * Failure clears loading, flags an error and shows an alert. Success turns the items into a dialog
 * Reload event and clears loading afterwards. Every state change goes through
 * viewModel.mutableState.update, so each one is an atomic copy of the current state.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

class ChangePasswordCollector(
    private val viewModel: ChangePasswordViewModel
) {

    suspend fun reduce(
        action: ResourceState<List<PasswordChangeItem>, PasswordErrorModel?>
    ) {
        when (action) {
            ResourceState.Loading -> viewModel.mutableState.update { it.copy(isLoading = true, isError = false) }
            is ResourceState.Failure -> {
                viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        isError = true,
                        isSuccess = false,
                        hint = action.error?.pw?.firstOrNull()
                            ?.let { message -> it.hint.copy(isValid = false, error = UiText.Str(message)) }
                            ?: it.hint
                    )
                }
                viewModel.showAlert(uiTextOf(action.error?.message), AlertType.ERROR)
            }

            is ResourceState.ResourceSuccess -> {
                val entries = action.data.map { item ->
                    DialogModel.Content.Entry(item.source?.name, item.title, item.description, item.isChecked)
                }
                viewModel.emitValue(
                    ChangePasswordEvent.Reload(
                        DialogModel.Content(entries = entries, onConfirm = { viewModel.onConfirmClicked() })
                    )
                )
                viewModel.mutableState.update { it.copy(isLoading = false, isError = false) }
            }
        }
    }

}
