/*
 * Turns raw trade-stream WebSocket text into socket message models. parseWebSocketEvent decodes
 * the text as a JSON object, reads its "e" field as a stream channel to choose the DTO type, and
 * then maps that DTO to the matching SocketMessage. A failure result, a missing event field or any
 * decoding exception all yield null, and formatTime supplies the trade time text.
 */
package unnamed

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import unnamed.TradeWebSocketMessageDto.DepthSocketMessageDtoUpdate
import unnamed.TradeWebSocketMessageDto.LastPriceSocketMessageDto
import unnamed.TradeWebSocketMessageDto.TickerSocketMessageDto
import unnamed.TradeWebSocketMessageDto.TradeSocketMessageDtoUpdate

object MarketMessageMapper {
    /**
     * Pads each field to two digits, so 9:05:03 becomes "09:05:03"; the hour runs on a 24-hour
     * clock (0 to 23).
     */
    fun formatTime(time: ZonedDateTime): String {
        val hour = time.hour.toString().padStart(2, '0')
        val minute = time.minute.toString().padStart(2, '0')
        val second = time.second.toString().padStart(2, '0')
        return "$hour:$minute:$second"
    }

    /** An order for the orders lists: the same mapping as [toModel] (TradeOrderMapper), its one copy. */
    fun toDomainOrder(dto: TradeOrderDto): TradeOrderModel = dto.toModel()

    /**
     * Парсит WebSocket событие. Возвращает null, если сообщение не распознано.
     * Возвращает SocketMessage если сообщение готово к обработке.
     */
    fun parseWebSocketEvent(result: TransactionResult): SocketMessage? {
        return when (result) {
            is TransactionResult.Failure -> null
            is TransactionResult.Response -> {
                // runCatching with getOrNull turns any decoding exception into null, including an
                // unknown channel value or a malformed payload.
                val parsed = runCatching<TradeWebSocketMessageDto> {
                    val json = JsonDefaults.json.decodeFromString<JsonObject>(result.text)
                    // This is a non-local return: without an "e" field the whole function returns
                    // null at once and skips the mapping.
                    val eventElement = json["e"] ?: return null

                    // The channel picks the DTO subtype, which is decoded from the whole object
                    // and not only from the event field.
                    when (JsonDefaults.json.decodeFromJsonElement<StreamChannel>(eventElement)) {
                        StreamChannel.TRADE -> JsonDefaults.json.decodeFromJsonElement<TradeSocketMessageDtoUpdate>(json)
                        StreamChannel.DEPTH -> JsonDefaults.json.decodeFromJsonElement<DepthSocketMessageDtoUpdate>(json)
                        StreamChannel.TICKER -> JsonDefaults.json.decodeFromJsonElement<TickerSocketMessageDto>(json)
                        StreamChannel.LASTPRICE -> JsonDefaults.json.decodeFromJsonElement<LastPriceSocketMessageDto>(json)
                    }
                }.getOrNull()

                when (val message = parsed) {
                    null -> null
                    is DepthSocketMessageDtoUpdate -> {
                        val depth = message.data

                        // Rows are read by position, amount first and price second. Missing data,
                        // asks or bids give an empty list instead of null.
                        val asks = depth?.asks?.map {
                            DepthAsksBidsModel(
                                amount = it[0],
                                price = it[1],
                            )
                        }.orEmpty()

                        SocketMessage.DepthSocketMessageUpdateModel(
                            data = DepthModel(
                                ask = asks,
                                bids = depth?.bids?.map { DepthAsksBidsModel(amount = it[0], price = it[1]) }.orEmpty()
                            )
                        )
                    }
                    is TickerSocketMessageDto -> {
                        // Ticker fields are copied one to one; with no data object every
                        // TickerData field is null, while the symbol, event and timestamp still
                        // come from the message.
                        SocketMessage.TickerSocketMessageModel(
                            data = TickerEvent(
                                s = message.symbol,
                                e = message.event,
                                E = message.eventTimestamp,
                                data = TickerData(
                                    priceDelta = message.data?.priceDelta,
                                    priceChangePercent = message.data?.priceChangePercent,
                                    weightedAvgPrice = message.data?.weightedAvgPrice,
                                    prevClosePrice = message.data?.prevClosePrice,
                                    high = message.data?.high,
                                    low = message.data?.low,
                                    volume = message.data?.volume,
                                    s = message.data?.s
                                )
                            )
                        )
                    }
                    is TradeSocketMessageDtoUpdate -> {
                        // Only the first trade of the batch is shown, and an empty batch gives a
                        // model with null data.
                        val trade = message.data.firstOrNull()
                        SocketMessage.TradeSocketMessageUpdateModel(
                            data = trade?.let {
                                TradeDetailModel(
                                    price = AppUtils.formatDouble(it.price),
                                    quantity = AppUtils.formatDouble(it.quantity),
                                    direction = it.direction,
                                    createdAt = formatTime(
                                        Instant.ofEpochSecond(it.timestamp).atZone(ZoneId.systemDefault())
                                    )
                                )
                            }
                        )
                    }
                    is LastPriceSocketMessageDto -> {
                        // Symbol and price are null when the message has no data.
                        SocketMessage.LastPriceSocketMessageModel(
                            data = LastPriceDataModel(
                                symbol = message.data?.symbol,
                                price = message.data?.price
                            )
                        )
                    }
                }
            }
        }
    }
}
