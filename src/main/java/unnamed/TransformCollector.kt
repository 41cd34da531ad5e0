/*
 * Wraps each trade update in a success resource, passes it to the callback, then emits Unit
 * downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TransformCollector(
    private val downstream: FlowCollector<Unit>,
    private val transform: TradeUpdateCallback
) : FlowCollector<SocketMessage> {
    override suspend fun emit(value: SocketMessage) {
        // Any message that is not a TradeUpdate makes this cast throw and ends the collection.
        val socketMessage = Resource.ResourceState.ResourceSuccess<SocketMessage.TradeUpdate>(
            data = value as SocketMessage.TradeUpdate
        )
        transform.invoke(socketMessage)
        downstream.emit(Unit)
    }
}
