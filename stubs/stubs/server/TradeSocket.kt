// Stub server: the trade websocket (path "ws", what belvirel.server.trade-ws points at). A client
// subscribes to one market ({"command":"subscribe","params":{symbol,scale,interval}}, or the same
// command named by a "type" discriminator) and gets that market's book ("depth", grouped by the
// scale index as api/v2/order-book groups it), "ticker" and "lastprice" (the book's middle before a first trade) at once and again after
// every change of its book; before them, the market's recent trades, one "trade" event each; each
// match is sent as a "trade" event. "unsubscribe" stops it; "ping" only keeps the connection.
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.ZoneId
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

object TradeSocket {

    /** How many of a market's last trades a subscription gets before its book. */
    private const val RECENT_TRADES = 20

    fun register(routes: Routes, state: StubState) {
        routes.get("ws", needsToken = false) { _ -> MockResponse().withWebSocketUpgrade(Connection(state)) }
    }

    private class Connection(val state: StubState) : WebSocketListener() {
        var socket: WebSocket? = null
        var symbol: String? = null
        var scale = 0
        val listener: (Market, List<Trade>) -> Unit = { market, trades ->
            if (market.symbol == symbol) {
                if (trades.isNotEmpty()) send(tradeEvent(market, trades))
                snapshot(market)
            }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            synchronized(state) { state.exchange.listeners.add(listener) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = runCatching { Replies.json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
            val command = (message["command"] ?: message["method"])?.jsonPrimitive?.contentOrNull
                ?: message["type"]?.jsonPrimitive?.contentOrNull?.substringAfterLast('.')?.lowercase()
            synchronized(state) {
                when (command) {
                    "subscribe" -> {
                        val params = message["params"] as? JsonObject ?: return
                        val market = state.exchange.markets[params["symbol"]?.jsonPrimitive?.contentOrNull] ?: return
                        symbol = market.symbol
                        scale = params["scale"]?.jsonPrimitive?.intOrNull ?: 0
                        // the market's recent trades first, oldest first, one "trade" event each
                        for (trade in market.trades.takeLast(RECENT_TRADES)) send(tradeEvent(market, listOf(trade)))
                        snapshot(market)
                    }
                    "unsubscribe" -> symbol = null
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(state) { state.exchange.listeners.remove(listener) }
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(state) { state.exchange.listeners.remove(listener) }
        }

        /** depth, ticker and lastprice of [market]. */
        fun snapshot(market: Market) {
            send(event("depth", market) {
                buildJsonObject {
                    put("asks", levels(market.asks, TradeRoutes.step(market, scale), RoundingMode.UP))
                    put("bids", levels(market.bids, TradeRoutes.step(market, scale), RoundingMode.DOWN))
                }
            }.let { JsonObject(it + ("i" to JsonPrimitive(scale))) })
            send(event("ticker", market) { ticker(market) })
            // before the market's first trade, the middle of its book (as the REST tickers' "last")
            val last = market.trades.lastOrNull()?.price ?: TradeRoutes.middle(market)
            if (last != null) {
                send(event("lastprice", market) {
                    buildJsonObject {
                        put("s", market.symbol)
                        put("p", ExchangeState.plain(last))
                    }
                })
            }
        }

        fun send(message: JsonObject) {
            socket?.send(message.toString())
        }
    }

    private fun event(name: String, market: Market, data: () -> kotlinx.serialization.json.JsonElement): JsonObject = buildJsonObject {
        put("e", name)
        put("s", market.symbol)
        put("E", System.currentTimeMillis())
        put("d", data())
    }

    /** A "trade" event: its "S" key, which the app's TradeSocketMessageDtoUpdate requires and never reads, is null. */
    private fun tradeEvent(market: Market, trades: List<Trade>): JsonObject =
        JsonObject(event("trade", market) { JsonArray(trades.map { trade(it) }) } + ("S" to JsonNull))

    /** Depth levels as the socket sends them: [amount, price]. */
    private fun levels(orders: List<SpotOrder>, step: BigDecimal, rounding: RoundingMode): JsonArray =
        JsonArray(TradeRoutes.group(orders, step, rounding).map { (price, quantity) ->
            JsonArray(listOf(JsonPrimitive(quantity.toDouble()), JsonPrimitive(price.toDouble())))
        })

    private fun trade(trade: Trade): JsonObject = buildJsonObject {
        put("p", trade.price.toDouble())
        put("q", trade.quantity.toDouble())
        put("T", trade.at.atZone(ZoneId.systemDefault()).toEpochSecond())
        put("d", trade.direction)
    }

    /** The market's last day: change against the first trade of the day, high, low, volume and the average. */
    private fun ticker(market: Market): JsonObject {
        val since = java.time.LocalDateTime.now().minusDays(1)
        val day = market.trades.filter { it.at.isAfter(since) }
        val last = day.lastOrNull()?.price
        val open = day.firstOrNull()?.price
        val volume = day.fold(BigDecimal.ZERO) { sum, trade -> sum + trade.quantity }
        val value = day.fold(BigDecimal.ZERO) { sum, trade -> sum + trade.quantity.multiply(trade.price) }
        return buildJsonObject {
            put("s", market.symbol)
            put("priceDelta", if (last != null && open != null) ExchangeState.plain(last - open) else "0")
            put("priceChangePercent", if (last != null && open != null && open.signum() != 0)
                ExchangeState.plain((last - open).multiply(BigDecimal(100)).divide(open, 2, RoundingMode.HALF_UP)) else "0")
            put("weightedAvgPrice", if (volume.signum() != 0) ExchangeState.plain(value.divide(volume, market.priceScale, RoundingMode.HALF_UP)) else "0")
            put("prevClosePrice", open?.let { ExchangeState.plain(it) } ?: "0")
            put("high", day.maxOfOrNull { it.price }?.let { ExchangeState.plain(it) } ?: "0")
            put("low", day.minOfOrNull { it.price }?.let { ExchangeState.plain(it) } ?: "0")
            put("volume", ExchangeState.plain(volume))
        }
    }
}
