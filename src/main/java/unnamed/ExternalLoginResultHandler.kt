/*
 * Turns each auth result into UI state, messages and navigation on the sign-up view model. Loading
 * turns the loading flag on. Failure shows the error text and turns the flag off. Success turns
 * the flag off, then either builds a confirmation, or stores the tokens and opens pin-code
 * creation, or shows a generic error.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.update

class ExternalLoginResultHandler(
    private val viewModel: SignUpViewModel,
) {
    suspend fun handle(result: Resource.ResourceState<ExternalLoginResponse, String>) {
        when (result) {
            Resource.ResourceState.Loading -> {
                viewModel.uiState.update { it.copy(isLoading = true) }
            }
            is Resource.ResourceState.Failure -> {
                viewModel.showMessage(StringResources.textOrEmpty(result.error))
                viewModel.uiState.update { it.copy(isLoading = false) }
            }
            is Resource.ResourceState.ResourceSuccess -> {
                val response = result.data
                viewModel.uiState.update { it.copy(isLoading = false) }

                when {
                    // Confirmation items come first: when a response has both confirmation items
                    // and tokens, the tokens are not stored.
                    response.confirmationItems != null -> viewModel.buildConfirmation(response.confirmationItems)
                    response.tokens != null -> {
                        val accessTokens = response.tokens
                        // Both tokens must be non-empty. For example, an access token with a null
                        // or empty refresh token stores nothing and shows the generic error.
                        if (!accessTokens.refreshToken.isNullOrEmpty() &&
                            !accessTokens.accessToken.isNullOrEmpty()
                        ) {
                            // Both stores are written before the pin-code effect is sent.
                            viewModel.dispatcher.accessTokenStore.setText(accessTokens.accessToken)
                            viewModel.eventBus.refreshTokenStore.setHint(accessTokens.refreshToken)

                            // Opens pin-code creation in CREATE mode with its boolean argument set
                            // to true.
                            val mode = Screen.PinCodeCreate.Mode.CREATE
                            val create = Screen.PinCodeCreate(mode, true)
                            viewModel.sendEffect(PinCodeCreateDestination(create))
                        } else {
                            viewModel.showMessage(UiMessage.somethingWentWrong)
                        }
                    }
                    else -> viewModel.showMessage(UiMessage.somethingWentWrong)
                }
            }
        }
    }
}
