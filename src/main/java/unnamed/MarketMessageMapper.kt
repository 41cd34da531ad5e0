package unnamed

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import unnamed.SocketMessageDto.DepthSocketMessageDtoUpdate
import unnamed.SocketMessageDto.LastPriceSocketMessageDto
import unnamed.SocketMessageDto.TickerSocketMessageDto
import unnamed.SocketMessageDto.TradeSocketMessageDtoUpdate

object MarketMessageMapper {
    /**
     * Formats a 24-hour, zero-padded time in the zone of the given value and drops the date, e.g.
     * 9:05:03 gives "09:05:03".
     */
    fun formatTime(time: ZonedDateTime): String {
        val hour = time.hour.toString().padStart(2, '0')
        val minute = time.minute.toString().padStart(2, '0')
        val second = time.second.toString().padStart(2, '0')
        return "$hour:$minute:$second"
    }

    fun toDomainOrder(dto: TradeOrderDto): TradeOrderModel {
        val status = OrderStatus.fromValue(dto.state)
        // This depends on the declaration order of OrderStatus: CANCELED and every constant after
        // it count as closed. An unrecognised status counts as open.
        val isStatusClosedOrInactive = status != null && status.ordinal >= OrderStatus.CANCELED.ordinal
        val orderType = OrderType2.fromValue(dto.type)
        // Fallbacks: an unknown type becomes LIMIT and an unknown status becomes ACTIVE. Price
        // tries price, then rate, then deal price, then "0". A missing isCompleted makes the order
        // cancelable.
        return TradeOrderModel(
            orderId = dto.orderId,
            orderType = orderType ?: OrderType2.LIMIT,
            pair = dto.pair,
            price = dto.price ?: dto.rate ?: dto.deal?.price ?: "0",
            quantity = dto.amount,
            side = dto.side,
            filledValue = if (orderType == OrderType2.MARKET && isStatusClosedOrInactive) dto.filledValue else dto.value,
            status = status ?: OrderStatus.ACTIVE,
            createdAt = DateFormatUtils.formatDateTime(dto.date),
            filledQuantity = dto.filledAmount,
            executed = DateFormatUtils.formatDateTime(dto.finishedAt),
            isCancelable = dto.isCompleted ?: true,
        )
    }

    /**
     * Парсит WebSocket событие. Возвращает null, если сообщение не распознано.
     * Возвращает SocketMessage если сообщение готово к обработке.
     */
    fun parseWebSocketEvent(result: TransactionResult): SocketMessage? {
        return when (result) {
            is TransactionResult.Failure -> null
            is TransactionResult.Response2 -> {
                // Any decoding failure, including an unknown channel name, becomes null through
                // getOrNull.
                val parsed = runCatching<SocketMessageDto> {
                    val json = AppJson.decodeFromString<JsonObject>(result.text)
                    // runCatching is inline, so this return leaves parseWebSocketEvent with null
                    // when there is no "e" field.
                    val eventElement = json["e"] ?: return null

                    // This when covers every StreamChannel, so adding a channel requires a new
                    // branch here.
                    when (AppJson.decodeFromJsonElement<StreamChannel>(eventElement)) {
                        StreamChannel.TRADE -> AppJson.decodeFromJsonElement<TradeSocketMessageDtoUpdate>(json)
                        StreamChannel.DEPTH -> AppJson.decodeFromJsonElement<DepthSocketMessageDtoUpdate>(json)
                        StreamChannel.TICKER -> AppJson.decodeFromJsonElement<TickerSocketMessageDto>(json)
                        StreamChannel.LASTPRICE -> AppJson.decodeFromJsonElement<LastPriceSocketMessageDto>(json)
                    }
                }.getOrNull()

                when (val message = parsed) {
                    null -> null
                    is DepthSocketMessageDtoUpdate -> {
                        val depth = message.data

                        // Each level must hold at least two elements, read as [amount, price].
                        // Bids use the same order. This mapping runs outside runCatching.
                        val asks = depth?.asks?.map {
                            DepthAsksBidsModel(
                                amount = it[0],
                                price = it[1],
                            )
                        }.orEmpty()

                        // A missing payload or a missing side gives an empty list, never null.
                        SocketMessage.DepthUpdate(
                            model = DepthModel(
                                asks = asks,
                                bits = depth?.bids?.map { DepthAsksBidsModel(it[0], it[1]) }.orEmpty()
                            )
                        )
                    }
                    is TickerSocketMessageDto -> {
                        SocketMessage.TickerUpdate(
                            model = TickerData2(
                                s = message.symbol,
                                e = message.eventType,
                                E = message.eventTimestamp,
                                data = TickerData(
                                    priceDelta = message.data?.priceDelta,
                                    priceChangePercent = message.data?.priceChangePercent,
                                    weightedAvgPrice = message.data?.weightedAvgPrice,
                                    prevClosePrice = message.data?.prevClosePrice,
                                    high = message.data?.high,
                                    low = message.data?.low,
                                    volume = message.data?.volume,
                                    s = message.data?.symbol
                                )
                            )
                        )
                    }
                    is TradeSocketMessageDtoUpdate -> {
                        // Only the first trade of the batch is mapped. An empty batch gives an
                        // update with a null trade.
                        val trade = message.trades.firstOrNull()
                        SocketMessage.TradeUpdate(
                            trade = trade?.let {
                                TradeModel(
                                    price = AppUtils.formatDouble(it.price),
                                    value = AppUtils.formatDouble(it.quantity),
                                    side = it.label,
                                    formattedTime = formatTime(
                                        Instant.ofEpochSecond(it.timestamp).atZone(ZoneId.systemDefault())
                                    )
                                )
                            }
                        )
                    }
                    is LastPriceSocketMessageDto -> {
                        // A missing payload still produces an update, with a null symbol and a
                        // null price.
                        SocketMessage.LastPriceUpdate(
                            data = LastPriceDataModel(
                                s = message.data?.symbol,
                                p = message.data?.price
                            )
                        )
                    }
                }
            }
        }
    }
}
