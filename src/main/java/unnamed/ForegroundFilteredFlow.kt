/*
 * Wraps an upstream event flow so a collector receives only events emitted while the app state
 * reads Foreground. Collection itself is passed straight to the upstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ForegroundFilteredFlow(
    private val upstream: Flow<Event>,
    private val statusProvider: StatusProvider
) : Flow<Event> {

    private class ForegroundFilterCollector<T>(
        private val collector: FlowCollector<T>,
        private val statusProvider: StatusProvider
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Checked per value at emit time; values arriving in any other state are dropped, not
            // buffered or replayed.
            if (statusProvider.appState.state.value == AppState.Foreground) {
                collector.emit(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Event>) {
        upstream.collect(ForegroundFilterCollector(collector, statusProvider))
    }
}
