/*
 * Collector that emits the data of each ResourceSuccess it receives as UserPrefs.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

class MappedFlowCollector(
    private val downstream: FlowCollector<UserPrefs>
) : FlowCollector<Any?> {
    /**
     * Precondition: every value must be a ResourceSuccess, or the cast throws; null included.
     */
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        return downstream.emit((value as ResourceState.ResourceSuccess<UserPrefs>).data)
    }
}
