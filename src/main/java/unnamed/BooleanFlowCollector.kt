/*
 * Forwards every Boolean emitted upstream, together with the downstream collector, to
 * validator.collectFlow, which works out the resulting resource states.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowCollector<T>(
    private val validator: StateFlowCollector,
    private val collector: FlowCollector<Resource.ResourceState<Boolean, String>>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        validator.collectFlow(collector, value)
    }
}
