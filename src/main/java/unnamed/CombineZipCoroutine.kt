/*
 * Adapts a two-argument transform to an array-based callback: casts elements 0 and 1 unchecked and
 * emits the result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CombineZipCoroutine<T1, T2, R>(
    private val transform: suspend (T1, T2) -> R
) : suspend (FlowCollector<R>, Array<Any?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<R>, values: Array<Any?>) {
        collector.emit(transform(values[0] as T1, values[1] as T2))
    }
}
