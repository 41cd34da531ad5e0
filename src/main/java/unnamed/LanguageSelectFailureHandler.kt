/*
 * Runs on every state of a language change request and ignores all states except failures.
 */
package unnamed

import kotlinx.coroutines.flow.update

/**
 * Handles a failed language change: shows the error unless it is silent and stops loading.
 */
class LanguageSelectFailureHandler(val viewModel: LanguageDisplayViewModel) :
    suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<*, *>) {
        when (state) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> Unit
            is Resource.ResourceState.Failure -> {
                // A handled failure changes nothing, so isLoading is left as it is.
                if (!state.isHandled) {
                    // The error is cast to String, so this expects failures that carry text
                    // errors.
                    val errorMessage = rawText(state.error as String)
                    viewModel.showMessage(errorMessage, AlertVariant.ERROR)
                    viewModel.state.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}
