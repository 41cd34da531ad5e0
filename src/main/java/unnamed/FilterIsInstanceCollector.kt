/*
 * Collector that forwards only ResourceSuccess values downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

@Suppress("IMPLICIT_CAST_TO_ANY")
class FilterIsInstanceCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every other value, null included, is dropped without error, and the emit returns
        // normally.
        return if (value is ResourceState.ResourceSuccess<*>) {
            downstream.emit(value)
        } else {
            Unit
        }
    }
}
