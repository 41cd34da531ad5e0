package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The trade socket's last prices: each "lastprice" frame, decoded by MarketMessageMapper, as a
 * [LastPriceDataModel]. Other frames and frames that don't decode are skipped.
 */
class GetLastPriceSpotSocketMessagesUseCaseImpl(val socketManager: TradeWebSocket) {

    operator fun invoke(): Flow<LastPriceDataModel> = socketManager.eventFlow.mapNotNull { result ->
        (MarketMessageMapper.parseWebSocketEvent(result) as? SocketMessage.LastPriceSocketMessageModel)?.data
    }
}
