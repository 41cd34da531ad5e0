/*
 * Wraps a downstream collector so that a failure thrown while emitting a value is saved in the
 * shared exceptionCollector and then rethrown unchanged to the emitter.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class CatchingFlowCollector<T>(
    private val downstream: FlowCollector<in T>,
    private val exceptionCollector: ValueRef<Throwable?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (t: Throwable) {
            // Record the downstream failure before rethrowing it.
            exceptionCollector.value = t
            throw t
        }
    }
}
