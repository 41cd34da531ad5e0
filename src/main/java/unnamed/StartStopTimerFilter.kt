/*
 * Forwards a value downstream only while its WithdrawalUiState status has no result; other value
 * types throw.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class StartStopTimerFilter<T>(
   private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val status = (value as WithdrawalUiState).status
        if (status.result == null) {
            downstream.emit(value)
        }
    }
}
