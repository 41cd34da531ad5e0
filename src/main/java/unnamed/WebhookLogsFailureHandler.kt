package unnamed

import kotlinx.coroutines.flow.update

class WebhookLogsFailureHandler(
    private val viewModel: WebhookLogsViewModel
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(state: Resource.ResourceState<*, *>) {
        when (state) {
            is Resource.ResourceState.Failure -> {
                // Only unhandled failures clear loading and show a message. Loading and success
                // leave the UI unchanged.
                if (!state.isHandled) {
                    val errorMessage: String = state.error

                    // Loading is cleared before the message dialog is shown.
                    viewModel.uiState.update { state ->
                        state.copy(isLoading = false)
                    }

                    MessageDialogs.Companion.showMessage(
                        viewModel,
                        StringResources.textOrEmpty(errorMessage)
                    )
                }
            }
            is Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> {}
        }
    }
}
