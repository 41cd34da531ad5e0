/*
 * Chains the success filter with the hints update: collecting it collects the filtered source
 * through AwardMapCollector and emits one Unit per success.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AwardMapFlow(private val source: AwardFilterFlow, private val viewModel: AwardCenterViewModel) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(AwardMapCollector(collector, viewModel))
    }
}
