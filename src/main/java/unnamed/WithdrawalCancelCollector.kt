package unnamed

import kotlinx.coroutines.flow.update

class WithdrawalCancelCollector(private val viewModel: WithdrawalResultViewModel) {
    /**
     * Only Success changes state, by turning isCancelAvailable off. Loading and Failure leave the
     * state as it is.
     */
    suspend fun emit(value: Request.Result<*, *>) {
        when (value) {
            is Request.Result.Loading -> {}
            is Request.Result.Success -> {
                viewModel._state.update { currentState ->
                    currentState.copy(isCancelAvailable = false)
                }
            }

            is Request.Result.Failure -> {}
        }
    }
}
