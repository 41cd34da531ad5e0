package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts every emitted repository result to a use-case result and passes it to [downstream].
 */
class MapFlowCollector<T>(
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every emitted value must be an Outcome; any other type throws ClassCastException.
        downstream.emit((value as Result2<*, *>).toResult())
    }
}
