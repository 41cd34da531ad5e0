/*
 * Passes only ResourceSuccess values on to the downstream collector and silently drops every other
 * emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class AwardFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Resource.ResourceState.ResourceSuccess<*>) {
            downstream.emit(value)
        }
    }
}
