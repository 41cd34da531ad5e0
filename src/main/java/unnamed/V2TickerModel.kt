/*
 * Converts a ticker snapshot whose fields are strings into a TickerEvent on the ticker stream
 * channel. Missing or unparsable numbers become null, and the event is stamped with the current
 * epoch second.
 */
package unnamed

import java.time.ZonedDateTime

data class V2TickerModel(
    val symbol: String? = null,
    val bid: String? = null,
    val ask: String? = null,
    val low: String? = null,
    val high: String? = null,
    val last: String? = null,
    val vol: String? = null,
    val deal: String? = null,
    val change: String? = null,
    val at: Long? = null,
) {
    fun toTicker(): TickerEvent {
        val channel = StreamChannel.TICKER.value
        // For the symbol "BTCUSDT" and a channel value c this gives "BTCUSDT@c"; a null symbol
        // gives "null@c".
        val subChannel = "$symbol@$channel"
        val timestamp = ZonedDateTime.now().toEpochSecond()
        val price = last?.toDoubleOrNull()

        val tickerData = TickerData(
            pair = symbol,
            price = price,
            null,
            priceMax = high?.toDoubleOrNull(),
            priceMin = low?.toDoubleOrNull(),
            volume = vol?.toDoubleOrNull(),
            totalValue = deal?.toDoubleOrNull(),
            priceChange = change?.toDoubleOrNull() ?: 0.0
        )

        return TickerEvent(
            subChannel = subChannel,
            channel = channel,
            timestamp = timestamp,
            data = tickerData,
        )
    }
}
