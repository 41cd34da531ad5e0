package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only DepthUpdate messages. Every other message type is dropped without any signal.
 */
class FilterIsInstanceFlow(private val upstream: Flow<SocketMessage>) : Flow<SocketMessage.DepthUpdate> {
    override suspend fun collect(collector: FlowCollector<SocketMessage.DepthUpdate>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }

    private class FilterIsInstanceCollector(private val downstream: FlowCollector<SocketMessage.DepthUpdate>)
        : FlowCollector<SocketMessage> {
        override suspend fun emit(value: SocketMessage) {
            if (value is SocketMessage.DepthUpdate) {
                downstream.emit(value)
            }
        }
    }
}
