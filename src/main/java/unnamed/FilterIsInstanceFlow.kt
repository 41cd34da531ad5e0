/*
 * Flow whose collect collects upstream again each time, through a FilterIsInstanceCollector, so
 * the collector sees only ResourceSuccess values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            FilterIsInstanceCollector(collector)
        )
    }
}
