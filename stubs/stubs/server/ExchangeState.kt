// Stub server: the state of converting and spot trading. The balances per wallet (personal,
// trade) and coin are the accounts' wallets in WalletBook; here are the convert directions with
// their rates, the convert orders, and for each spot market an order book of resting orders (the
// house's and the users'), the trades made and the users' spot orders. Converts and trades move
// the balances.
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

class ExchangeState(private val book: WalletBook) {
    private var nextId = 1L

    fun newId(prefix: String): String = "$prefix-${nextId++}"

    /** Percent taken from what a convert gives. */
    var convertCommissionPercent = BigDecimal("0.1")

    /** What each wallet of a new account holds the first time it is read (as if deposited before). */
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
        addPair("BTC", "USDT", BigDecimal("60000"), BigDecimal("0.0001"), BigDecimal("10"), 8)
        addPair("ETH", "USDT", BigDecimal("3000"), BigDecimal("0.001"), BigDecimal("100"), 8)
        addPair("USDC", "USDT", BigDecimal("1"), BigDecimal("1"), BigDecimal("100000"), 2)
        addPair("TRX", "USDT", BigDecimal("0.1"), BigDecimal("10"), BigDecimal("1000000"), 2)

        // The house's resting orders around each market's price, so that orders find a counterpart.
        for ((symbol, price) in listOf("BTC_USDT" to "60000", "ETH_USDT" to "3000", "TRX_USDT" to "0.1")) {
            val market = Market(symbol, if (symbol == "TRX_USDT") 4 else 2, if (symbol == "BTC_USDT") 6 else 4)
            markets[symbol] = market
            val mid = BigDecimal(price)
            for (step in 1..5) {
                val offset = mid.multiply(BigDecimal("0.001").multiply(BigDecimal(step)))
                val quantity = BigDecimal(if (symbol == "BTC_USDT") "0.5" else if (symbol == "ETH_USDT") "5" else "50000").multiply(BigDecimal(step))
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

    fun balance(account: Account, wallet: String, coin: String): BigDecimal =
        book.wallet(account.login, wallet, coin)?.balance ?: BigDecimal.ZERO

    fun balances(account: Account, wallet: String): Map<String, BigDecimal> =
        book.wallets(account.login, wallet).associate { it.currency.code to it.balance }

    /** Adds [amount] (negative to take) to the coin's balance of the wallet, as a convert or a trade. */
    fun move(account: Account, wallet: String, coin: String, amount: BigDecimal) {
        book.move(account.login, wallet, coin.uppercase(), amount, if (wallet == WalletBook.TRADE) "trade" else "convert")
    }

    companion object {
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        fun plain(value: BigDecimal): String = value.stripTrailingZeros().toPlainString()
    }
}
