/*
 * Converts each TransactionResult with MarketMessageMapper and passes exactly one SocketMessage
 * downstream for every input.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MapCollector(
    private val downstream: FlowCollector<SocketMessage>
) : FlowCollector<TransactionResult> {

    override suspend fun emit(value: TransactionResult) {
        val socketMessage = MarketMessageMapper.parseWebSocketEvent(value)
        downstream.emit(socketMessage)
    }
}
