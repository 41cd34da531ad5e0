/*
 * Marks a transfer as loading when its Long resource enters the loading state, clearing any error
 * flag; success and failure leave the view model's state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.update

class TransferRunningCollector(
    val viewModel: TransferViewModel,
) {
    suspend fun collect(it: Resource.ResourceState<Long, *>) {
        when (it) {
            is Resource.ResourceState.Loading -> viewModel.state.update { state ->
                state.copy(
                    isLoading = true,
                    isError = false,
                    true
                )
            }

            is Resource.ResourceState.ResourceSuccess -> {}

            is Resource.ResourceState.Failure -> {}
        }
    }
}
