/*
 * Forwards values to collector while the shared counter, incremented before each check, stays
 * below 1; after that each value goes to emitAbort with throwable.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class TakeFlow2<T>(
    private val counter: Ref.IntRef,
    private val collector: FlowCollector<T>,
    private val throwable: Any?,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        counter.element++
        val counterValue = counter.element
        if (counterValue < 1) {
            collector.emit(value)
        } else {
            collector.emitAbort(value, throwable)
        }
    }
}
