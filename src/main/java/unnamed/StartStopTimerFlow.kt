package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Forwards only the UI states whose status has no result yet
 */
class StartStopTimerFlow(private val statusFlow: MutableStateFlow<WithdrawalUiState>) : Flow<WithdrawalUiState> {

    /**
     * Each collector gets its own filter. The collect call never returns on its own because a
     * StateFlow never completes.
     */
    override suspend fun collect(collector: FlowCollector<WithdrawalUiState>) {
        val uiStateFlow = StartStopTimerFilter(collector)
        statusFlow.collect(uiStateFlow)
    }
}
