/*
 * The last stage of the depth pipeline. Each depth update is wrapped in ResourceSuccess and passed
 * to handler, then a bare Unit is emitted, so downstream sees only that an update arrived.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocketMessageFlow(private val upstream: Flow<SocketMessage.DepthSocketMessageUpdateModel>,
                        private val handler: FailureCallback
    ) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(SocketMessageCollector(collector, handler))
    }

    private class SocketMessageCollector(
        private val downstream: FlowCollector<Unit>,
        private val handler: FailureCallback
    )
        : FlowCollector<SocketMessage.DepthSocketMessageUpdateModel> {
        override suspend fun emit(value: SocketMessage.DepthSocketMessageUpdateModel) {
            // handler runs before the downstream emit, so it receives the message even if
            // downstream suspends or fails.
            handler.invoke(Resource.ResourceState.ResourceSuccess(value))
            downstream.emit(Unit)
        }
    }
}
