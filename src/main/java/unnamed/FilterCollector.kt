package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(
    private val downstream: FlowCollector<SocketMessage>
) : FlowCollector<SocketMessage> {
    override suspend fun emit(value: SocketMessage) {
        // Every message other than a trade update is dropped silently; TransformCollector's cast
        // depends on this.
        if (value is SocketMessage.TradeSocketMessageUpdateModel) {
            downstream.emit(value)
        }
    }
}
