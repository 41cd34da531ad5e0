package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * The order book as the trade socket sends it: each "depth" frame becomes a [DepthModel]; levels
 * arrive as [amount, price]. Other frames and frames that don't decode are skipped. (The depth
 * branch of MarketMessageMapper.parseWebSocketEvent, which is still out of the build.)
 */
class OrderBookFlowFactory(private val socket: TradeWebSocket) {

    operator fun invoke(params: Unit): Flow<DepthModel> = socket.eventFlow.mapNotNull { result ->
        val text = (result as? TransactionResult.Response)?.text ?: return@mapNotNull null
        runCatching {
            val json = JsonDefaults.json.decodeFromString(JsonObject.serializer(), text)
            val event = json["e"] ?: return@mapNotNull null
            if (JsonDefaults.json.decodeFromJsonElement<StreamChannel>(event) != StreamChannel.DEPTH) return@mapNotNull null
            val depth = JsonDefaults.json.decodeFromJsonElement<TradeWebSocketMessageDto.DepthSocketMessageDtoUpdate>(json).d
            DepthModel(
                ask = depth?.asks?.map { DepthAsksBidsModel(price = it[1], amount = it[0]) }.orEmpty(),
                bids = depth?.bids?.map { DepthAsksBidsModel(price = it[1], amount = it[0]) }.orEmpty(),
            )
        }.getOrNull()
    }
}
