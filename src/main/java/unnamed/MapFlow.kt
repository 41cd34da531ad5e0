/*
 * A hand-written map stage. Each TransactionResult from upstream is parsed by
 * MarketMessageMapper.parseWebSocketEvent, and the result is emitted downstream in the same order,
 * one output for each input.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow(private val upstream: Flow<TransactionResult>) : Flow<SocketMessage> {
    override suspend fun collect(collector: FlowCollector<SocketMessage>) {
        upstream.collect(MapCollector(collector))
    }

    private class MapCollector(private val downstream: FlowCollector<SocketMessage>)
        : FlowCollector<TransactionResult> {
        override suspend fun emit(value: TransactionResult) {
            val mappedValue  = MarketMessageMapper.parseWebSocketEvent(value)
            // emit suspends until downstream has handled the value, so no further input is mapped
            // before that.
            downstream.emit(mappedValue)
        }
    }
}
