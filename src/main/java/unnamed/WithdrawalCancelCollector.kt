package unnamed

import kotlinx.coroutines.flow.update

internal class WithdrawalCancelCollector(private val viewModel: WithdrawalResultViewModel) {
    /**
     * Only Success changes state, by turning isAbleToCancel off. Loading and Failure leave the
     * state as it is.
     */
    suspend fun emit(value: Resource.ResourceState<*, *>) {
        when (value) {
            is Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> {
                viewModel.mutableState.update { currentState ->
                    currentState.copy(isAbleToCancel = false)
                }
            }

            is Resource.ResourceState.Failure -> {}
        }
    }
}
