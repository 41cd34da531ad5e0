/*
 * Collects upstream through a TakeCollector that gets a fresh counter and abort token for each
 * collection. An AbortFlowException carrying that token ends the collection normally.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TakeFlow<T : Any>(
    val upstream: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val counter = Counter()
        val abortToken = Any()
        try {
            upstream.collect(TakeCollector(counter, collector, abortToken))
        } catch (e: AbortFlowException) {
            // Only swallow the abort raised by this collection.
            if (e.owner !== abortToken) throw e
        }
    }
}
