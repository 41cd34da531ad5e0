package unnamed

import kotlinx.coroutines.flow.update

/**
 * Each state of a Google unbind: a refusal ends the screen's loading and shows the generic error.
 */
class GoogleDisableResultHandler(private val viewModel: AuthorizationViewModel) {
    fun handle(state: Resource.ResourceState<Unit, String?>) {
        if (state is Resource.ResourceState.Failure) {
            viewModel.uiState.update { it.copy(isLoading = false) }
            viewModel.logError()
        }
    }
}
