package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every outcome to downstream unchanged and in order.
 */
class ObserveCollector<T>(
    private val downstream: FlowCollector<Outcome<Any?, Any?>>
) : FlowCollector<Outcome<Any?, Any?>> {
    override suspend fun emit(value: Outcome<Any?, Any?>) {
        downstream.emit(value)
    }
}
