/*
 * Wraps a source flow so that each collection routes its values through AwardFilterCollector,
 * which keeps only successes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AwardFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(AwardFilterCollector(collector))
    }
}
