/*
 * Emits each WithdrawalUiState's timer stopAt time downstream and drops states whose stopAt is
 * null.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

class TimerFilterFlow<T>(val upstream: FlowCollector<ZonedDateTime>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as WithdrawalUiState).timerState.stopAt?.let { upstream.emit(it) }
    }
}
