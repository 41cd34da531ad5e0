/*
 * Handles resource states for transaction details by setting isLoading on the view model's uiState
 * when loading starts; success and failure leave that state as it is.
 */
package unnamed

import unnamed.Resource.ResourceState

internal class OnRunningCollector(
    private val viewModel: TransactionDetailsViewModel2,
) {
    suspend fun collect(state: ResourceState<*, *>) {
        when (state) {
            is ResourceState.Loading -> {
                val stateFlow = viewModel.uiState
                // Retry until the loading flag is set atomically
                while (true) {
                    val value = stateFlow.value
                    // compareAndSet fails when another writer replaced the value after it was
                    // read, so the loop rereads and retries, and that writer's change is kept.
                    if (stateFlow.compareAndSet(value, value.copy(isLoading = true))) break
                }
            }
            is ResourceState.ResourceSuccess -> Unit
            is ResourceState.Failure -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
