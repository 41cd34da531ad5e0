/*
 * A hand-written filter stage. Collecting it collects upstream through a wrapper collector that
 * forwards only depth updates, which narrows the element type for the next stage.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only depth update messages. Every other message type is dropped without any signal.
 */
class FilterIsInstanceFlow(private val upstream: Flow<SocketMessage>) : Flow<SocketMessage.DepthSocketMessageUpdateModel> {
    override suspend fun collect(collector: FlowCollector<SocketMessage.DepthSocketMessageUpdateModel>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }

    private class FilterIsInstanceCollector(private val downstream: FlowCollector<SocketMessage.DepthSocketMessageUpdateModel>)
        : FlowCollector<SocketMessage> {
        override suspend fun emit(value: SocketMessage) {
            // The is-check also smart-casts value, so downstream gets it as
            // DepthSocketMessageUpdateModel without a cast.
            if (value is SocketMessage.DepthSocketMessageUpdateModel) {
                downstream.emit(value)
            }
        }
    }
}
