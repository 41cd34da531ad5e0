package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [upstream] into the collector and passes any exception it throws to [catchHandler].
 */
class CatchingFlow<out T>(
    private val upstream: Flow<T>,
    private val catchHandler: suspend FlowCollector<T>.(Throwable) -> Unit
): Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A non-null result is the exception from collection; the handler gets the same collector,
        // so it can emit fallback values.
        val exception = upstream.collectCatching(collector)
        if (exception != null) {
            catchHandler(collector, exception)
        }
    }
}
