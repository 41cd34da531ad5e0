package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value of [upstream] on after [action] has run on it, so a chain of these runs its
 * actions in the order they were wrapped.
 */
class ActionFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend (T) -> Unit,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
