// Stub server: spot trading (TradeService, FallbackService (the market list), ExchangeOrderApi/ExchangeOrderListApi,
// ExchangeApi, and on the exchange host MarketApi and ExchangeSocketApi). Orders are matched
// against each market's order book at the resting order's price; what an order buys or sells moves
// the trade wallet, less the tariff's taker (or maker) fee. A limit order's rest stays in the book.
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object TradeRoutes {

    private const val WALLET = "trade"

    /** The price steps an order book can be grouped by, as multiples of the market's tick. */
    private val SCALE_FACTORS = listOf(1, 10, 100, 1000)

    /** The largest order any market takes, in either of its currencies. */
    private const val MAX_SIZE = "1000000"

    fun register(routes: Routes, state: StubState) {
        val exchange = state.exchange

        // CreateLimitOrderRequest {direction, market, price, quantity} -> CreateOrderResponse {order_id}
        routes.post("v2/trade/order/limit", needsToken = true) { call ->
            val market = exchange.markets[call.string("market").orEmpty()]
                ?: return@post Replies.error(422, "Unknown market.", mapOf("market" to "Unknown market."))
            val direction = call.string("direction")?.lowercase()
            if (direction != "buy" && direction != "sell") return@post Replies.error(422, "Choose buy or sell.", mapOf("direction" to "Choose buy or sell."))
            val price = call.string("price")?.toBigDecimalOrNull()
            val quantity = call.string("quantity")?.toBigDecimalOrNull()
            if (price == null || price.signum() <= 0) return@post Replies.error(422, "Enter a price.", mapOf("price" to "Enter a price."))
            if (quantity == null || quantity.signum() <= 0) return@post Replies.error(422, "Enter an amount.", mapOf("quantity" to "Enter an amount."))
            val (coin, hold) = if (direction == "buy") market.quote to price.multiply(quantity) else market.base to quantity
            if (exchange.balance(call.account, WALLET, coin) < hold) {
                return@post Replies.error(422, "Insufficient funds.", mapOf("quantity" to "Insufficient funds."))
            }
            exchange.move(call.account, WALLET, coin, hold.negate())
            val order = SpotOrder(exchange.newId("o"), call.account, market.symbol, "limit", direction, price, quantity, null, LocalDateTime.now())
            market.orders.add(order)
            exchange.changed(market, match(order, market, exchange))
            created(order)
        }

        // CreateMarketOrderRequest {direction, market, quantity?, value?} -> CreateOrderResponse {order_id}
        routes.post("v2/trade/order/market", needsToken = true) { call ->
            val market = exchange.markets[call.string("market").orEmpty()]
                ?: return@post Replies.error(422, "Unknown market.", mapOf("market" to "Unknown market."))
            val direction = call.string("direction")?.lowercase()
            if (direction != "buy" && direction != "sell") return@post Replies.error(422, "Choose buy or sell.", mapOf("direction" to "Choose buy or sell."))
            val quantity = call.string("quantity")?.toBigDecimalOrNull()
            val value = call.string("value")?.toBigDecimalOrNull()
            if ((quantity == null || quantity.signum() <= 0) && (value == null || value.signum() <= 0)) {
                return@post Replies.error(422, "Enter an amount.", mapOf("quantity" to "Enter an amount."))
            }
            val order = SpotOrder(exchange.newId("o"), call.account, market.symbol, "market", direction,
                null, quantity?.takeIf { it.signum() > 0 }, value?.takeIf { quantity == null || quantity.signum() <= 0 }, LocalDateTime.now())
            // What the order may spend: all of it must be in the wallet before matching.
            val need = when {
                direction == "sell" -> order.quantity!!
                order.value != null -> order.value
                else -> cost(market, order.quantity!!) ?: return@post Replies.error(422, "Not enough offers in the order book.")
            }
            val coin = if (direction == "buy") market.quote else market.base
            if (exchange.balance(call.account, WALLET, coin) < need) {
                return@post Replies.error(422, "Insufficient funds.", mapOf("quantity" to "Insufficient funds."))
            }
            market.orders.add(order)
            val trades = match(order, market, exchange)
            // A market order never rests: what found no counterpart is dropped.
            if (order.isOpen) finish(order, if (order.filledQuantity.signum() > 0) "filled" else "cancelled")
            exchange.changed(market, trades)
            created(order)
        }

        // The markets -> FallbackResponse {state, result: [MarketExchangeItem]}: an order's amount has the
        // market's quantity decimals and at least one step of them; a price has its price decimals.
        routes.post("v2/trade/markets", needsToken = true) { _ ->
            Replies.ok(JsonArray(exchange.markets.values.map { market ->
                buildJsonObject {
                    put("symbol", market.symbol)
                    put("base_currency", market.base)
                    put("quote_currency", market.quote)
                    put("base_currency_min_size", ExchangeState.plain(BigDecimal.ONE.movePointLeft(market.quantityScale)))
                    put("quote_currency_min_size", ExchangeState.plain(BigDecimal.ONE.movePointLeft(market.priceScale)))
                    put("base_currency_max_size", MAX_SIZE)
                    put("quote_currency_max_size", MAX_SIZE)
                    put("sell_currency_decimal_part_size", market.quantityScale.toString())
                    put("buy_currency_decimal_part_size", market.priceScale.toString())
                }
            }))
        }

        // ?cursor&per_page&market -> PendingOrdersResponse {items: [TradeOrderDto], paginate}
        routes.get("v1/exchange/order/pending", needsToken = true) { call ->
            page(call, userOrders(call, exchange).filter { it.isOpen }, exchange, call.account)
        }

        // ?cursor&per_page&market -> OrderHistoryResponse {items, paginate}; the same path read as
        // TradingHistoryResponse (ExchangeApi.fetchOrderHistory) finds the caller's trades under "data".
        routes.get("v1/exchange/order/history", needsToken = true) { call ->
            page(call, userOrders(call, exchange).filter { !it.isOpen }, exchange, call.account)
        }

        // Cancels an open order of the caller -> CancelOrderResult {success}; what it held comes back.
        routes.get("v1/exchange/order/{id}", needsToken = true) { call ->
            val order = exchange.markets.values.flatMap { it.orders }.firstOrNull { it.id == call.params["id"] && it.account == call.account }
                ?: return@get Replies.error(404, "Order not found.")
            if (!order.isOpen) return@get Replies.reply(200, buildJsonObject { put("state", 1); put("success", false) })
            val market = exchange.markets.getValue(order.market)
            if (order.direction == "buy") exchange.move(order.account!!, WALLET, market.quote, order.price!!.multiply(order.remaining))
            else exchange.move(order.account!!, WALLET, market.base, order.remaining)
            finish(order, "cancelled")
            exchange.changed(market, emptyList())
            Replies.reply(200, buildJsonObject { put("state", 1); put("success", true) })
        }

        // The fee tariff -> TariffResponse {status, data: [TariffStepDto]}; on the exchange host per market too.
        routes.get("v1/exchange/tariff", needsToken = true) { _ -> tariff(exchange) }
        routes.get("api/v2/tariff", needsToken = false) { call ->
            val symbol = call.query("symbol")
            if (symbol != null && symbol !in exchange.markets) Replies.error(404, "Unknown market.") else tariff(exchange)
        }

        // Every market's day figures -> [TickerModel {symbol, bid, ask, low, high, last, vol, deal, change, at}]
        routes.get("api/v2/tickers", needsToken = false) { _ ->
            val since = LocalDateTime.now().minusDays(1)
            Replies.reply(200, JsonArray(exchange.markets.values.map { market ->
                val day = market.trades.filter { it.at.isAfter(since) }
                val open = day.firstOrNull()?.price
                val last = market.trades.lastOrNull()?.price ?: middle(market)
                buildJsonObject {
                    put("symbol", market.symbol)
                    put("bid", market.bids.firstOrNull()?.price?.let { ExchangeState.plain(it) })
                    put("ask", market.asks.firstOrNull()?.price?.let { ExchangeState.plain(it) })
                    put("low", day.minOfOrNull { it.price }?.let { ExchangeState.plain(it) })
                    put("high", day.maxOfOrNull { it.price }?.let { ExchangeState.plain(it) })
                    put("last", last?.let { ExchangeState.plain(it) })
                    put("vol", ExchangeState.plain(day.fold(BigDecimal.ZERO) { sum, trade -> sum + trade.quantity }))
                    put("deal", ExchangeState.plain(day.fold(BigDecimal.ZERO) { sum, trade -> sum + trade.quantity.multiply(trade.price) }))
                    put("change", if (last != null && open != null && open.signum() != 0)
                        ExchangeState.plain((last - open).multiply(BigDecimal(100)).divide(open, 2, RoundingMode.HALF_UP)) else "0")
                    put("at", System.currentTimeMillis() / 1000)
                }
            }))
        }

        // ?symbol -> TradeScalesDto {data: [{scale, index}]}
        routes.get("api/v2/symbol-scales", needsToken = false) { call ->
            val market = exchange.markets[call.query("symbol").orEmpty()] ?: return@get Replies.error(404, "Unknown market.")
            Replies.reply(200, buildJsonObject {
                put("data", JsonArray(SCALE_FACTORS.indices.map { index ->
                    buildJsonObject {
                        put("scale", ExchangeState.plain(step(market, index)))
                        put("index", index)
                    }
                }))
            })
        }

        // ?scale (an index of symbol-scales)&symbol -> TradeOrderBookDto {status, data: {asks, bids}}, [[amount, price]] as AsksBitsDataDto reads them
        routes.get("api/v2/order-book", needsToken = false) { call ->
            val market = exchange.markets[call.query("symbol").orEmpty()] ?: return@get Replies.error(404, "Unknown market.")
            val index = call.query("scale")?.toIntOrNull()?.coerceIn(SCALE_FACTORS.indices) ?: 0
            val step = step(market, index)
            Replies.reply(200, buildJsonObject {
                put("status", "success")
                put("message", null as String?)
                put("data", buildJsonObject {
                    put("asks", levels(market.asks, step, RoundingMode.UP))
                    put("bids", levels(market.bids, step, RoundingMode.DOWN))
                })
            })
        }
    }

    private fun created(order: SpotOrder): okhttp3.mockwebserver.MockResponse = Replies.reply(200, buildJsonObject {
        put("state", 1)
        put("order_id", order.id)
        put("result", buildJsonObject { put("order_id", order.id) })
    })

    private fun tariff(exchange: ExchangeState) = Replies.reply(200, buildJsonObject {
        put("status", "success")
        put("data", JsonArray(exchange.tariff.map {
            buildJsonObject {
                put("step", it.step.toString())
                put("from_turnover", ExchangeState.plain(it.fromTurnover))
                put("maker_percent", ExchangeState.plain(it.makerPercent))
                put("taker_percent", ExchangeState.plain(it.takerPercent))
            }
        }))
    })

    fun step(market: Market, index: Int): BigDecimal =
        BigDecimal.ONE.movePointLeft(market.priceScale).multiply(BigDecimal(SCALE_FACTORS[index]))

    /** The book side's quantities summed per price level of [step], best first. */
    fun group(orders: List<SpotOrder>, step: BigDecimal, rounding: RoundingMode): Map<BigDecimal, BigDecimal> {
        val grouped = LinkedHashMap<BigDecimal, BigDecimal>()
        for (order in orders) {
            val level = order.price!!.divide(step, 0, rounding).multiply(step)
            grouped[level] = (grouped[level] ?: BigDecimal.ZERO) + order.remaining
        }
        return grouped
    }

    /** Levels as the REST order book sends them: [price, quantity]. */
    private fun levels(orders: List<SpotOrder>, step: BigDecimal, rounding: RoundingMode): JsonArray =
        JsonArray(group(orders, step, rounding).map { (price, quantity) -> JsonArray(listOf(JsonPrimitive(quantity.toDouble()), JsonPrimitive(price.toDouble()))) })

    /** The middle of [market]'s book, or its one side's best price. */
    internal fun middle(market: Market): BigDecimal? {
        val bid = market.bids.firstOrNull()?.price
        val ask = market.asks.firstOrNull()?.price
        return if (bid != null && ask != null) (bid + ask).divide(BigDecimal(2)) else bid ?: ask
    }

    /** What buying [quantity] at market costs now, or null when the book holds too little. */
    private fun cost(market: Market, quantity: BigDecimal): BigDecimal? {
        var left = quantity
        var total = BigDecimal.ZERO
        for (ask in market.asks) {
            val take = left.min(ask.remaining)
            total += take.multiply(ask.price!!)
            left -= take
            if (left.signum() == 0) return total
        }
        return null
    }

    /** Matches [order] against the other side of the book, best price first; the trades made. */
    private fun match(order: SpotOrder, market: Market, exchange: ExchangeState): List<Trade> {
        val made = ArrayList<Trade>()
        val taker = exchange.tariff.first().takerPercent
        val maker = exchange.tariff.first().makerPercent
        val buy = order.direction == "buy"
        for (resting in if (buy) market.asks else market.bids) {
            if (resting.account != null && resting.account == order.account) continue
            val price = resting.price!!
            if (order.price != null && (if (buy) price > order.price else price < order.price)) break
            var quantity = resting.remaining
            if (order.quantity != null) {
                quantity = quantity.min(order.remaining)
            } else {
                // a market buy by value: what the value left buys at this price
                val left = order.value!! - order.filledValue
                quantity = quantity.min(left.divide(price, market.quantityScale, RoundingMode.DOWN))
            }
            if (quantity.signum() <= 0) break
            val value = quantity.multiply(price)
            settle(order, market, exchange, buy, quantity, value, taker)
            resting.account?.let { settle(resting, market, exchange, !buy, quantity, value, maker) }
            fillBy(resting, quantity, value)
            fillBy(order, quantity, value)
            market.trades.add(Trade(market.symbol, price, quantity, order.direction, LocalDateTime.now()).also {
                it.taker = order.account
                it.maker = resting.account
                made.add(it)
            })
            if (order.quantity == null && order.value!! - order.filledValue < price.movePointLeft(market.quantityScale)) break
            if (order.quantity != null && order.remaining.signum() == 0) break
        }
        if (order.quantity == null && order.filledValue.signum() > 0) {
            order.quantity = order.filledQuantity
            finish(order, "filled")
        }
        return made
    }

    /** One side of a match: a buyer pays the value (held already for a limit order, at its own price) and gets the quantity less the fee; a seller the reverse. */
    private fun settle(order: SpotOrder, market: Market, exchange: ExchangeState, buy: Boolean, quantity: BigDecimal, value: BigDecimal, feePercent: BigDecimal) {
        val account = order.account ?: return
        val fee = { amount: BigDecimal -> amount.multiply(feePercent).divide(BigDecimal(100)) }
        if (buy) {
            if (order.price == null) exchange.move(account, WALLET, market.quote, value.negate())
            else exchange.move(account, WALLET, market.quote, order.price.multiply(quantity) - value)
            exchange.move(account, WALLET, market.base, quantity - fee(quantity))
        } else {
            if (order.price == null) exchange.move(account, WALLET, market.base, quantity.negate())
            exchange.move(account, WALLET, market.quote, value - fee(value))
        }
    }

    private fun fillBy(order: SpotOrder, quantity: BigDecimal, value: BigDecimal) {
        order.filledQuantity += quantity
        order.filledValue += value
        order.updatedAt = LocalDateTime.now()
        if (order.quantity != null) {
            if (order.remaining.signum() == 0) finish(order, "filled") else order.state = "partially_filled"
        }
    }

    private fun finish(order: SpotOrder, state: String) {
        order.state = state
        order.finishedAt = LocalDateTime.now()
        order.updatedAt = order.finishedAt!!
    }

    private fun userOrders(call: Call, exchange: ExchangeState): List<SpotOrder> {
        val market = call.query("market")
        return exchange.markets.values.filter { market == null || it.symbol == market }
            .flatMap { it.orders }.filter { it.account == call.account }.sortedByDescending { it.createdAt }
    }

    private fun page(call: Call, orders: List<SpotOrder>, exchange: ExchangeState, account: Account): okhttp3.mockwebserver.MockResponse {
        val perPage = call.query("per_page")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        // the cursor is the page number, from 1 (as the orders screen asks for "1" first)
        val number = call.query("cursor")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val start = (number - 1) * perPage
        val page = orders.drop(start).take(perPage)
        val next = if (start + perPage < orders.size) (number + 1).toString() else null
        val market = call.query("market")
        val trades = exchange.markets.values.filter { market == null || it.symbol == market }
            .flatMap { it.trades }.filter { it.taker == account || it.maker == account }.sortedByDescending { it.at }
        return Replies.reply(200, buildJsonObject {
            put("state", 1)
            put("status", "success")
            put("items", JsonArray(page.map { order(it) }))
            put("paginate", buildJsonObject {
                put("per_page", perPage)
                put("has_more_pages", next != null)
                put("next_cursor", next)
            })
            put("data", JsonArray(trades.map { trade ->
                buildJsonObject {
                    put("symbol", trade.market)
                    put("price", ExchangeState.plain(trade.price))
                    put("quantity", ExchangeState.plain(trade.quantity))
                    // the side the caller took in the trade
                    put("direction", if (trade.taker == account) trade.direction else if (trade.direction == "buy") "sell" else "buy")
                    put("created_at", trade.at.format(ExchangeState.TIME))
                }
            }))
        })
    }

    /** TradeOrderDto. */
    private fun order(order: SpotOrder): JsonObject = buildJsonObject {
        put("id", order.id)
        put("type", order.type)
        put("direction", order.direction)
        put("symbol", order.market)
        put("price", order.price?.let { ExchangeState.plain(it) })
        put("average_filled_price", if (order.filledQuantity.signum() > 0)
            ExchangeState.plain(order.filledValue.divide(order.filledQuantity, 8, RoundingMode.HALF_UP)) else null)
        put("quantity", order.quantity?.let { ExchangeState.plain(it) })
        put("filled_quantity", ExchangeState.plain(order.filledQuantity))
        // a limit order's value is its price times its quantity (the app's orders lists show it as the total)
        put("value", (order.value ?: order.price?.let { price -> order.quantity?.multiply(price) })?.let { ExchangeState.plain(it) })
        put("filled_value", ExchangeState.plain(order.filledValue))
        put("created_at", order.createdAt.format(ExchangeState.TIME))
        put("updated_at", order.updatedAt.format(ExchangeState.TIME))
        put("completed_at", order.finishedAt?.format(ExchangeState.TIME))
        put("state", order.state)
        put("is_completed", !order.isOpen)
    }
}
