// Stub server: the state of converting and spot trading: the convert directions with their rates,
// the convert orders, and for each spot market an order book of resting orders (the house's and the
// users'), the trades made and the users' spot orders. Balances are the accounts' wallets in
// WalletBook: converts move the personal wallets, trades the trade wallets, each with a transaction;
// what an open order holds sits in its wallet's hold.
package stubs.server

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList

/** A convert direction: [rate] units of [to] for one unit of [from]. */
class Direction(
    val from: String,
    val to: String,
    val rate: BigDecimal,
    val minFrom: BigDecimal,
    val maxFrom: BigDecimal,
    val amountScale: Int,
    val allowLimit: Boolean,
)

class ConvertOrder(
    val id: String,
    val account: Account,
    val type: String,
    val from: String,
    val to: String,
    val amountFrom: BigDecimal,
    var amountTo: BigDecimal,
    val rate: BigDecimal,
    val createdAt: LocalDateTime,
) {
    var status = "active"
    var executedFrom: BigDecimal = BigDecimal.ZERO
    var executedTo: BigDecimal = BigDecimal.ZERO
}

class SpotOrder(
    val id: String,
    /** Null for the house's resting orders. */
    val account: Account?,
    val market: String,
    val type: String,
    val direction: String,
    val price: BigDecimal?,
    /** Base quantity; for a market buy given by value, what the value bought. */
    var quantity: BigDecimal?,
    /** Quote value of a market buy given by value. */
    val value: BigDecimal?,
    val createdAt: LocalDateTime,
) {
    var filledQuantity: BigDecimal = BigDecimal.ZERO
    var filledValue: BigDecimal = BigDecimal.ZERO
    var state = "pending"
    var updatedAt: LocalDateTime = createdAt
    var finishedAt: LocalDateTime? = null

    val remaining: BigDecimal get() = (quantity ?: BigDecimal.ZERO) - filledQuantity
    val isOpen: Boolean get() = state == "pending" || state == "partially_filled"
}

/** A match: [direction] is the taking order's side. */
class Trade(val market: String, val price: BigDecimal, val quantity: BigDecimal, val direction: String, val at: LocalDateTime) {
    var taker: Account? = null
    var maker: Account? = null
}

class Market(val symbol: String, val priceScale: Int, val quantityScale: Int) {
    val base: String get() = symbol.substringBefore('_')
    val quote: String get() = symbol.substringAfter('_')
    val orders = ArrayList<SpotOrder>()
    val trades = ArrayList<Trade>()

    val bids: List<SpotOrder> get() = orders.filter { it.isOpen && it.direction == "buy" && it.price != null }
        .sortedWith(compareByDescending<SpotOrder> { it.price }.thenBy { it.createdAt })
    val asks: List<SpotOrder> get() = orders.filter { it.isOpen && it.direction == "sell" && it.price != null }
        .sortedWith(compareBy<SpotOrder> { it.price }.thenBy { it.createdAt })
}

/** One step of the exchange fee tariff: from a 30-day turnover (in USDT), maker and taker percent. */
class TariffStep(val step: Int, val fromTurnover: BigDecimal, val makerPercent: BigDecimal, val takerPercent: BigDecimal)

class ExchangeState(val wallets: WalletBook) {
    private var nextId = 1L

    fun newId(prefix: String): String = "$prefix-${nextId++}"

    /** Percent taken from what a convert gives. */
    var convertCommissionPercent = BigDecimal("0.1")


    /** Told of each change of a market's book, with the trades it made (the trade socket's connections). */
    val listeners = CopyOnWriteArrayList<(Market, List<Trade>) -> Unit>()

    fun changed(market: Market, trades: List<Trade>) = listeners.forEach { it(market, trades) }

    val directions = ArrayList<Direction>()
    val convertOrders = ArrayList<ConvertOrder>()
    val markets = LinkedHashMap<String, Market>()
    val tariff = listOf(
        TariffStep(1, BigDecimal("0"), BigDecimal("0.1"), BigDecimal("0.1")),
        TariffStep(2, BigDecimal("50000"), BigDecimal("0.08"), BigDecimal("0.09")),
        TariffStep(3, BigDecimal("500000"), BigDecimal("0.05"), BigDecimal("0.07")),
    )

    init {
        // Each currency the wallets know converts to and from USDT at the ratio of their dollar prices,
        // with limits worth about 5 to 500 000 USDT, and trades against USDT in a market of its own.
        val usdt = wallets.currencies.getValue("USDT")
        for (currency in wallets.currencies.values.filter { it.code != "USDT" }) {
            val rate = currency.usdRate.divide(usdt.usdRate, MathContext.DECIMAL64).stripTrailingZeros()
            val min = BigDecimal(5).divide(rate, currency.decimals, RoundingMode.UP).stripTrailingZeros()
            val max = BigDecimal(500_000).divide(rate, currency.decimals, RoundingMode.DOWN).stripTrailingZeros()
            addPair(currency.code, "USDT", rate, min, max, currency.decimals)
        }

        // The house's resting orders around each market's price, so that orders find a counterpart.
        for (currency in wallets.currencies.values.filter { it.code != "USDT" }) {
            val symbol = "${currency.code}_USDT"
            val mid = currency.usdRate
            val priceScale = maxOf(2, 4 - mid.precision() + mid.scale())
            val market = Market(symbol, priceScale, if (mid >= BigDecimal(1000)) 6 else 4)
            markets[symbol] = market
            for (step in 1..5) {
                val offset = mid.multiply(BigDecimal("0.001").multiply(BigDecimal(step)))
                // about 20 000 USDT a level, times the step
                val quantity = BigDecimal(20_000).multiply(BigDecimal(step)).divide(mid, market.quantityScale, RoundingMode.DOWN)
                market.orders.add(SpotOrder(newId("o"), null, symbol, "limit", "buy", (mid - offset).setScale(market.priceScale, RoundingMode.DOWN), quantity, null, LocalDateTime.now()))
                market.orders.add(SpotOrder(newId("o"), null, symbol, "limit", "sell", (mid + offset).setScale(market.priceScale, RoundingMode.UP), quantity, null, LocalDateTime.now()))
            }
        }
    }

    /** The direction [from] → [to] and its reverse. */
    private fun addPair(from: String, to: String, rate: BigDecimal, minFrom: BigDecimal, maxFrom: BigDecimal, scale: Int) {
        directions.add(Direction(from, to, rate, minFrom, maxFrom, scale, true))
        val reverse = BigDecimal.ONE.divide(rate, MathContext.DECIMAL64).stripTrailingZeros()
        directions.add(Direction(to, from, reverse, minFrom.multiply(rate), maxFrom.multiply(rate), 2, true))
    }

    fun direction(from: String, to: String): Direction? =
        directions.firstOrNull { it.from.equals(from, true) && it.to.equals(to, true) }

    /** What the account's wallet of [coin] in [group] ("personal", "trade") holds free. */
    fun balance(account: Account, group: String, coin: String): BigDecimal =
        wallets.wallet(account.login, group, coin)?.balance ?: BigDecimal.ZERO

    /** Gives (positive) or takes (negative) [amount], leaving a transaction of [type]. */
    fun move(account: Account, group: String, coin: String, amount: BigDecimal, type: String) {
        when (amount.signum()) {
            1 -> wallets.credit(account.login, group, coin, amount, type)
            -1 -> wallets.debit(account.login, group, coin, amount.negate(), type)
        }
    }

    /** Sets [amount] aside for an open order (positive) or frees it again (negative). */
    fun hold(account: Account, group: String, coin: String, amount: BigDecimal) {
        val wallet = wallets.wallet(account.login, group, coin) ?: throw IllegalArgumentException("Unknown currency $coin")
        wallet.balance -= amount
        wallet.hold += amount
    }

    /** Takes [amount] that an order held, leaving a transaction of [type]. */
    fun spendHeld(account: Account, group: String, coin: String, amount: BigDecimal, type: String) {
        if (amount.signum() <= 0) return
        hold(account, group, coin, amount.negate())
        move(account, group, coin, amount.negate(), type)
    }

    companion object {
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        fun plain(value: BigDecimal): String = value.stripTrailingZeros().toPlainString()
    }
}
