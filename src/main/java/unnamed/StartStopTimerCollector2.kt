/*
 * Drives the view model timer from state. A non-null startedAt sets the timer and a null one stops
 * it, through two independently launched flows.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds

class StartStopTimerCollector2(
    private val viewModel: WithdrawalResultViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Because of distinctUntilChanged, the timer is set only when startedAt changes; epoch
        // seconds are converted to milliseconds.
        with(viewModel) {
            // Start.
            launchFlow(
                stateFlow.mapNotNull { it.startedAt }.distinctUntilChanged().mapNotNull { it }.onEach { time ->
                    timer.set(time.toEpochSecond().seconds.inWholeMilliseconds)
                }
            )
            // Stop.
            launchFlow(
                stateFlow.filter { it.startedAt == null }.onEach {
                    // This runs for every state whose startedAt is null, not only on change, so
                    // stop can be called repeatedly.
                    timer.stop()
                }
            )
        }
    }
}
