package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop

/**
 * The values of a state flow, its current value first, with the first skipped values left out.
 */
class StateChangesFlow<T>(
    private val state: StateFlow<T>,
    private val skipped: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        state.drop(skipped).collect(collector)
    }
}
