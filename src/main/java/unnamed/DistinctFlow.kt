/*
 * Passes on a value only when its key differs from the key of the last emitted value under the
 * given equivalence.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(
    private val upstream: Flow<T>,
    private val keySelector: (T) -> Any?,
    private val keyEquivalence: (Any?, Any?) -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Sentinel meaning no key has been collected yet
        var previousKey: Any? = AppUtils2.nullToken

        upstream.collect { value ->
            val key = keySelector(value)
            // Because of the sentinel check, the first value always passes and keyEquivalence
            // never sees the sentinel.
            val shouldEmit = previousKey === AppUtils2.nullToken ||
                    !keyEquivalence(previousKey, key)

            if (shouldEmit) {
                // The key is updated only on emit, so each key is compared with the last emitted
                // key.
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
