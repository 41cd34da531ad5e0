// Stub server: the convert endpoints (ConvertApi): directions with rates, the calculation, the
// instant (market) convert and limit convert orders, their history and cancelling. A convert
// takes the from coin of the personal wallet and gives the to coin less the commission; a limit
// order holds its amount until it fills or is cancelled.
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ConvertRoutes {

    private const val WALLET = "personal"
    private const val PAGE = 20

    fun register(routes: Routes, state: StubState) {
        val exchange = state.exchange

        // -> DirectionsResponse {state, result: {directions: [DirectionDto]}}
        routes.post("v1/user/convert/directions-list", needsToken = true) { _ ->
            Replies.ok(buildJsonObject {
                put("directions", JsonArray(exchange.directions.map { direction(it, exchange) }))
            })
        }

        // CalculateRequest {from, to, from_amount?, to_amount?} -> RecordBody {state, result: {from, to, commission, total_amount}}
        routes.post("v2/user/convert/calc", needsToken = true) { call ->
            val from = call.string("from").orEmpty()
            val to = call.string("to").orEmpty()
            val direction = exchange.direction(from, to)
                ?: return@post Replies.error(422, "This convert direction is not available.", mapOf("to" to "This convert direction is not available."))
            val fromAmount = call.string("from_amount")?.toBigDecimalOrNull()
            val toAmount = call.string("to_amount")?.toBigDecimalOrNull()
            val quote = when {
                fromAmount != null -> quoteFrom(direction, fromAmount, exchange)
                toAmount != null -> quoteTo(direction, toAmount, exchange)
                else -> return@post Replies.error(422, "Enter an amount.", mapOf("from_amount" to "Enter an amount."))
            }
            limitError(direction, quote.from)?.let { return@post it }
            Replies.ok(buildJsonObject {
                put("from", ExchangeState.plain(quote.from))
                put("to", ExchangeState.plain(quote.to))
                put("commission", ExchangeState.plain(quote.commission))
                put("total_amount", ExchangeState.plain(quote.total))
            })
        }

        // ConvertRequest {amount, from, to, type} -> ConvertResponse {state, result: ConvertResult}
        routes.post("v1/user/convert/market", needsToken = true) { call ->
            val from = call.string("from").orEmpty()
            val to = call.string("to").orEmpty()
            val direction = exchange.direction(from, to)
                ?: return@post Replies.error(422, "This convert direction is not available.")
            val amount = call.string("amount")?.toBigDecimalOrNull()
            if (amount == null || amount.signum() <= 0) return@post Replies.error(422, "Enter an amount.", mapOf("amount" to "Enter an amount."))
            limitError(direction, amount)?.let { return@post it }
            if (exchange.balance(call.account, WALLET, direction.from) < amount) {
                return@post Replies.error(422, "Insufficient funds.", mapOf("amount" to "Insufficient funds."))
            }
            val quote = quoteFrom(direction, amount, exchange)
            val order = ConvertOrder(exchange.newId("c"), call.account, "market", direction.from, direction.to, amount, quote.total, direction.rate, LocalDateTime.now())
            fill(order, exchange)
            exchange.convertOrders.add(order)
            Replies.ok(order(order))
        }

        // ConvertLimitRequest {amount, from, price, to} -> 200 with no result
        routes.post("v2/user/convert/limit", needsToken = true) { call ->
            val direction = exchange.direction(call.string("from").orEmpty(), call.string("to").orEmpty())
                ?: return@post Replies.error(422, "This convert direction is not available.")
            if (!direction.allowLimit) return@post Replies.error(422, "Limit orders are not available for this direction.")
            val amount = call.string("amount")?.toBigDecimalOrNull()
            val price = call.string("price")?.toBigDecimalOrNull()
            if (amount == null || amount.signum() <= 0) return@post Replies.error(422, "Enter an amount.", mapOf("amount" to "Enter an amount."))
            if (price == null || price.signum() <= 0) return@post Replies.error(422, "Enter a price.", mapOf("price" to "Enter a price."))
            limitError(direction, amount)?.let { return@post it }
            if (exchange.balance(call.account, WALLET, direction.from) < amount) {
                return@post Replies.error(422, "Insufficient funds.", mapOf("amount" to "Insufficient funds."))
            }
            val gross = amount.multiply(price)
            val order = ConvertOrder(exchange.newId("c"), call.account, "limit", direction.from, direction.to, amount,
                gross - commission(gross, exchange), price, LocalDateTime.now())
            // The amount is held from now on; the order fills at once when the rate already reaches its price.
            exchange.move(call.account, WALLET, direction.from, amount.negate())
            if (direction.rate >= price) fill(order, exchange, held = true)
            exchange.convertOrders.add(order)
            Replies.ok()
        }

        // ?cursor&type&status[]&datetime_from&datetime_to -> OrderPageResponse {data: {items: [ConvertResult], paginate: {next_cursor}}}
        routes.get("v2/user/convert/order-list-new", needsToken = true) { call ->
            val url = call.request.requestUrl!!
            val type = call.query("type")
            val statuses = url.queryParameterValues("status[]").filterNotNull()
            val after = call.query("datetime_from")?.let { LocalDateTime.parse(it, ExchangeState.TIME) }
            val before = call.query("datetime_to")?.let { LocalDateTime.parse(it, ExchangeState.TIME) }
            val orders = exchange.convertOrders
                .filter { it.account == call.account }
                .filter { type == null || it.type == type }
                .filter { statuses.isEmpty() || it.status in statuses }
                .filter { after == null || !it.createdAt.isBefore(after) }
                .filter { before == null || !it.createdAt.isAfter(before) }
                .sortedByDescending { it.createdAt }
            val start = call.query("cursor")?.toIntOrNull() ?: 0
            val page = orders.drop(start).take(PAGE)
            val next = if (start + PAGE < orders.size) (start + PAGE).toString() else null
            Replies.reply(200, buildJsonObject {
                put("state", 1)
                put("data", buildJsonObject {
                    put("items", JsonArray(page.map { order(it) }))
                    put("paginate", buildJsonObject {
                        put("per_page", PAGE)
                        put("has_more_pages", next != null)
                        put("next_cursor", next)
                    })
                })
            })
        }

        // Cancels every active limit order of the caller; their held amounts come back.
        routes.delete("v2/user/convert/cancelAll", needsToken = true) { call ->
            exchange.convertOrders.filter { it.account == call.account && it.status == "active" }.forEach { cancel(it, exchange) }
            Replies.ok()
        }

        // Cancels one active limit order of the caller.
        routes.delete("v2/user/convert/{uuid}", needsToken = true) { call ->
            val order = exchange.convertOrders.firstOrNull { it.id == call.params["uuid"] && it.account == call.account }
            when {
                order == null -> Replies.error(404, "Order not found.")
                order.status != "active" -> Replies.error(422, "Only an active order can be cancelled.")
                else -> {
                    cancel(order, exchange)
                    Replies.ok()
                }
            }
        }
    }

    class Quote(val from: BigDecimal, val to: BigDecimal, val commission: BigDecimal, val total: BigDecimal)

    private fun commission(gross: BigDecimal, exchange: ExchangeState): BigDecimal =
        gross.multiply(exchange.convertCommissionPercent).divide(BigDecimal(100)).setScale(8, RoundingMode.UP)

    /** What [amount] of the from coin gives. */
    fun quoteFrom(direction: Direction, amount: BigDecimal, exchange: ExchangeState): Quote {
        val gross = amount.multiply(direction.rate).setScale(8, RoundingMode.DOWN)
        val commission = commission(gross, exchange)
        return Quote(amount, gross, commission, gross - commission)
    }

    /** What of the from coin gives [total] of the to coin after the commission. */
    fun quoteTo(direction: Direction, total: BigDecimal, exchange: ExchangeState): Quote {
        val share = BigDecimal.ONE - exchange.convertCommissionPercent.divide(BigDecimal(100))
        val gross = total.divide(share, 8, RoundingMode.UP)
        val from = gross.divide(direction.rate, direction.amountScale, RoundingMode.UP)
        return Quote(from, gross, gross - total, total)
    }

    private fun limitError(direction: Direction, from: BigDecimal) = when {
        from < direction.minFrom -> Replies.error(422, "The minimum amount is ${ExchangeState.plain(direction.minFrom)} ${direction.from}.",
            mapOf("from_amount" to "The minimum amount is ${ExchangeState.plain(direction.minFrom)} ${direction.from}."))
        from > direction.maxFrom -> Replies.error(422, "The maximum amount is ${ExchangeState.plain(direction.maxFrom)} ${direction.from}.",
            mapOf("from_amount" to "The maximum amount is ${ExchangeState.plain(direction.maxFrom)} ${direction.from}."))
        else -> null
    }

    /** Completes [order]: takes its amount (unless already held) and gives what it converts to. */
    private fun fill(order: ConvertOrder, exchange: ExchangeState, held: Boolean = false) {
        if (!held) exchange.move(order.account, WALLET, order.from, order.amountFrom.negate())
        exchange.move(order.account, WALLET, order.to, order.amountTo)
        order.executedFrom = order.amountFrom
        order.executedTo = order.amountTo
        order.status = "completed"
    }

    private fun cancel(order: ConvertOrder, exchange: ExchangeState) {
        exchange.move(order.account, WALLET, order.from, order.amountFrom)
        order.status = "cancelled"
    }

    private fun direction(direction: Direction, exchange: ExchangeState): JsonObject = buildJsonObject {
        put("id", "${direction.from}_${direction.to}")
        put("commission_percent", ExchangeState.plain(exchange.convertCommissionPercent))
        put("from_currency_code", direction.from)
        put("to_currency_code", direction.to)
        put("amount_scale", direction.amountScale)
        put("price_scale", 8)
        put("is_allow_limit", direction.allowLimit)
        put("min_from_amount", ExchangeState.plain(direction.minFrom))
        put("max_from_amount", ExchangeState.plain(direction.maxFrom))
        put("min_to_amount", ExchangeState.plain(direction.minFrom.multiply(direction.rate).setScale(8, RoundingMode.DOWN)))
        put("max_to_amount", ExchangeState.plain(direction.maxFrom.multiply(direction.rate).setScale(8, RoundingMode.DOWN)))
        put("rate", ExchangeState.plain(direction.rate))
        put("rate_change", "0")
    }

    /** ConvertResult. */
    private fun order(order: ConvertOrder): JsonObject = buildJsonObject {
        put("order_id", order.id)
        put("convert_amount_from", ExchangeState.plain(order.amountFrom))
        put("convert_amount_to", ExchangeState.plain(order.amountTo))
        put("convert_currency_from", order.from)
        put("convert_currency_to", order.to)
        put("created_at", order.createdAt.format(ExchangeState.TIME))
        put("current_rate", ExchangeState.plain(order.rate))
        put("executed_amount_from", ExchangeState.plain(order.executedFrom))
        put("executed_amount_to", ExchangeState.plain(order.executedTo))
        put("status", order.status)
        put("type", order.type)
    }
}
