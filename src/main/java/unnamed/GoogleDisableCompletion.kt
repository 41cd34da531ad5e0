package unnamed

import kotlinx.coroutines.flow.update

/**
 * The end of a Google unbind: once the server has removed the binding, the bound accounts are
 * loaded again (isRefresh), which also ends the loading.
 */
class GoogleDisableCompletion(private val viewModel: AuthorizationViewModel) {
    fun handle(state: Resource.ResourceState<Unit, String?>) {
        if (state is Resource.ResourceState.ResourceSuccess) {
            viewModel.uiState.update { it.copy(isRefresh = true) }
        }
    }
}
