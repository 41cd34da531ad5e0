/*
 * Acts only on unhandled failures: it clears the loading flag in the view model state and then
 * shows the error text. Loading, success and handled failures change nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update

class WebhookLogsFailureHandler(
    private val viewModel: WebhookLogsViewModel
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<*, *>) {
        when (state) {
            is Resource.ResourceState.Failure -> {
                if (!state.isHandled) {
                    // The error is read as a nullable String, and textOrEmpty turns it into the
                    // message text.
                    val errorMessage = state.error as String?

                    viewModel.state.update { state ->
                        state.copy(isLoading = false)
                    }

                    viewModel.showMessage(StringResources.textOrEmpty(errorMessage))
                }
            }
            is Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> {}
        }
    }
}
