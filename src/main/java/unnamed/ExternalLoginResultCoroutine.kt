/*
 * Applies each external-login result to the sign-in view model's UI state. Loading sets isLoading,
 * and failure shows the error text and clears it. Success does one of three things: it hands
 * pending confirmations to the view model, stores both tokens and runs the success callback, or
 * shows a generic error. Each isLoading change is an atomic read-copy-swap on the state, retried
 * until no other writer has slipped in between.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ExternalLoginResultCoroutine(
    private val viewModel: SignInViewModel,
    private val callback: LoginSuccessAction
) : suspend (Resource.ResourceState<OauthModel, String>) -> Unit {


    override suspend fun invoke(result: Resource.ResourceState<OauthModel, String>) {
        val state = viewModel.uiState
        when (result) {
            Resource.ResourceState.Loading -> {
                // Hand-written compare-and-set loop, the same retry that update performs further
                // down. If another writer changed the value after the read, compareAndSet fails
                // and the copy is rebuilt from the newer value.
                while (true) {
                    val it = state.value
                    if (state.compareAndSet(it, it.copy(isLoading = true))) break
                }
            }
            is Resource.ResourceState.Failure -> {
                viewModel.showMessage(StringValues.fromNullableText(result.error))
                while (true) {
                    val it = state.value
                    if (state.compareAndSet(it, it.copy(isLoading = false))) break
                }
            }
            is Resource.ResourceState.ResourceSuccess -> {
                val model = result.data
                when {
                    // Confirmations take priority over tokens. If both are present, the tokens are
                    // ignored and nothing is stored.
                    model.confirmations != null -> {
                        while (true) {
                            val it = state.value
                            if (state.compareAndSet(it, it.copy(isLoading = false))) break
                        }
                        viewModel.updateItems(model.confirmations)
                    }
                    model.tokens != null -> {
                        val tokens = model.tokens
                        val refresh = tokens.refreshToken
                        when {
                            // Both tokens must be non-empty before anything is stored; in this
                            // branch isLoading is reset only when a token is missing.
                            refresh.isNullOrEmpty() -> {
                                // For example, a refresh token of "" shows the generic error,
                                // clears isLoading and stores nothing.
                                viewModel.showMessage(UiText.somethingWentWrong)
                                state.update { it.copy(isLoading = false) }
                            }
                            else -> {
                                val access = tokens.accessToken
                                when {
                                    access.isNullOrEmpty() -> {
                                        viewModel.showMessage(UiText.somethingWentWrong)
                                        state.update { it.copy(isLoading = false) }
                                    }
                                    else -> {
                                        // On this path isLoading is left as it is. The access
                                        // token is written before the refresh token, and the
                                        // callback runs only after both writes.
                                        viewModel.accessTokens.preferences.setAccessToken(access)
                                        viewModel.accountTokens.preferences.setRefreshToken(refresh)
                                        callback()
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        viewModel.showMessage(UiText.somethingWentWrong)
                        state.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }

}
