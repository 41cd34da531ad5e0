package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The order book as the trade socket sends it: each "depth" frame, decoded by
 * MarketMessageMapper.parseWebSocketEvent, becomes a [DepthModel]; levels arrive as [amount, price].
 * Other frames and frames that don't decode are skipped.
 */
class OrderBookFlowFactory(private val socket: TradeWebSocket) {

    operator fun invoke(params: Unit): Flow<DepthModel> = socket.eventFlow.mapNotNull { result ->
        (MarketMessageMapper.parseWebSocketEvent(result) as? SocketMessage.DepthSocketMessageUpdateModel)?.data
    }
}
