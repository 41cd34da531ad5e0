/*
 * Reacts to a password-check result by marking the entered password invalid on an unhandled
 * failure.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class PasswordCollector(private val viewModel: CodeConfirmViewModel) {
    suspend fun collect(result: Resource.ResourceState<*, *>) {
        // Loading and success results pass through without touching the state.
        if (result !is Resource.ResourceState.Loading) {
            if (result !is Resource.ResourceState.ResourceSuccess) {
                if (result is Resource.ResourceState.Failure) {
                    if (!result.isHandled) {
                        val message = result.error as String?
                        viewModel.uiState.update { currentState ->
                            val currentPassword = currentState.password
                            // The typed password is kept, but progress is turned off and the field
                            // flagged invalid.
                            PasswordState(
                                password = ModifierColors(
                                    value = currentPassword.value,
                                    isValid = false,
                                    errorMessage = StringValues.textOrEmpty(message)
                                ),
                                showProgress = false
                            )
                        }
                    }
                    return
                }
                // Any result that is not Loading, success or Failure ends in
                // NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
