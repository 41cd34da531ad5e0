/*
 * Collector that forwards each emitted result unchanged to downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ObserveCollector<T>(
    private val downstream: FlowCollector<Result2<Any?, Any?>>
) : FlowCollector<Result2<Any?, Any?>> {
    override suspend fun emit(value: Result2<Any?, Any?>) {
        downstream.emit(value)
    }
}
