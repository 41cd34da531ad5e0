package unnamed

import kotlinx.coroutines.flow.update

// Marks the screen as loading while the create request is running
internal fun createNewMerchantClickHandler(
    viewModel: CreateNewMerchantViewModel,
): suspend (Resource.ResourceState<*, *>) -> Unit = { resourceState ->
    when (resourceState) {
        is Resource.ResourceState.Loading -> viewModel.state.update { it.copy(isLoading = true) }
        is Resource.ResourceState.ResourceSuccess, is Resource.ResourceState.Failure -> Unit
    }
}
