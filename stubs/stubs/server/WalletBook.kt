// Stub server: the balances of each account and the transactions that moved them. Every account
// has four wallet groups (named as the app's AccountType: "personal", "business", "p2p", "trade"),
// one wallet per currency the server lists, opened with the opening balances below; deposits,
// withdrawals, transfers between an account's own groups, converts and trades (ExchangeState) move
// the balances and leave a transaction each. Equivalents are worked out from the rates below into
// the account's equivalent (display) currency.
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.ZonedDateTime
import java.util.UUID

class Currency(val code: String, val name: String, val decimals: Int, val hex: String, var usdRate: BigDecimal)

class Wallet(val uuid: String, val group: String, val currency: Currency) {
    var balance: BigDecimal = BigDecimal.ZERO
    var hold: BigDecimal = BigDecimal.ZERO
}

class Transaction(
    val uuid: String,
    val group: String,
    val wallet: Wallet,
    /** The type keyword the app filters by: "payment" (money in), "payout" (money out), "transfer", ... */
    val type: String,
    /** Signed: what the balance gained (negative for money out). */
    val amount: BigDecimal,
    val createdAt: ZonedDateTime,
    var state: String,
    val comment: String?,
)

class InsufficientFunds(message: String) : RuntimeException(message)

class WalletBook {
    /** The currencies wallets are kept in, with their price in US dollars. */
    val currencies = linkedMapOf(
        "BTC" to Currency("BTC", "Bitcoin", 8, "#F7931A", BigDecimal("60000")),
        "ETH" to Currency("ETH", "Ethereum", 8, "#627EEA", BigDecimal("3000")),
        "USDT" to Currency("USDT", "Tether", 6, "#26A17B", BigDecimal.ONE),
        "USDC" to Currency("USDC", "USD Coin", 6, "#2775CA", BigDecimal.ONE),
        "TRX" to Currency("TRX", "Tron", 6, "#EB0029", BigDecimal("0.1")),
    )

    /** What a group holds when it is first opened (no transaction records it). */
    val openingBalances = mapOf(
        PERSONAL to mapOf("USDT" to BigDecimal("1000"), "BTC" to BigDecimal("0.05")),
        TRADE to mapOf("USDT" to BigDecimal("1000"), "BTC" to BigDecimal("0.05")),
    )

    /** The fiat currencies an account may show its equivalents in, with their price in US dollars. */
    val fiat = linkedMapOf(
        "USD" to Pair("$", BigDecimal.ONE),
        "EUR" to Pair("€", BigDecimal("1.08")),
        "GBP" to Pair("£", BigDecimal("1.27")),
    )

    /** Balance reports sent so far: to which address, for which day, with one line per non-empty wallet. */
    val reports = ArrayList<BalanceReport>()

    private val wallets = HashMap<String, MutableList<Wallet>>()
    private val transactions = HashMap<String, MutableList<Transaction>>()
    private val equivalent = HashMap<String, String>()

    /** The wallets of [login] in [group], opened (empty) on first use. */
    fun wallets(login: String, group: String): List<Wallet> {
        require(group in GROUPS) { "Unknown wallet group $group" }
        val all = wallets.getOrPut(login) { ArrayList() }
        if (all.none { it.group == group }) {
            currencies.values.forEach { currency ->
                val wallet = Wallet(UUID.randomUUID().toString(), group, currency)
                wallet.balance = openingBalances[group]?.get(currency.code) ?: BigDecimal.ZERO
                all.add(wallet)
            }
        }
        return all.filter { it.group == group }
    }

    fun wallet(login: String, group: String, currency: String): Wallet? =
        wallets(login, group).firstOrNull { it.currency.code.equals(currency, ignoreCase = true) }

    fun walletByUuid(login: String, uuid: String): Wallet? =
        GROUPS.asSequence().flatMap { wallets(login, it).asSequence() }.firstOrNull { it.uuid == uuid }

    /** The transactions of [login] in [group], newest first. */
    fun transactions(login: String, group: String): List<Transaction> =
        transactions[login].orEmpty().filter { it.group == group }.asReversed()

    fun equivalentCurrency(login: String): String = equivalent[login] ?: "USD"

    /** What one unit of a coin or a fiat currency is worth in US dollars; null for a code neither lists. */
    fun usdRate(code: String): BigDecimal? = currencies[code]?.usdRate ?: fiat[code]?.second

    fun setEquivalentCurrency(login: String, code: String) {
        require(code in fiat) { "Unknown currency $code" }
        equivalent[login] = code
    }

    /** [amount] of [wallet]'s currency in the account's equivalent currency. */
    fun equivalentOf(login: String, wallet: Wallet, amount: BigDecimal): BigDecimal {
        val fiatRate = fiat.getValue(equivalentCurrency(login)).second
        return amount.multiply(wallet.currency.usdRate).divide(fiatRate, 2, RoundingMode.HALF_UP)
    }

    fun credit(login: String, group: String, currency: String, amount: BigDecimal, type: String = "payment", comment: String? = null): Transaction {
        require(amount.signum() > 0) { "The amount must be positive." }
        val wallet = wallet(login, group, currency) ?: throw IllegalArgumentException("Unknown currency $currency")
        wallet.balance = wallet.balance.add(amount)
        return record(login, wallet, type, amount, comment)
    }

    fun debit(login: String, group: String, currency: String, amount: BigDecimal, type: String = "payout", comment: String? = null): Transaction {
        require(amount.signum() > 0) { "The amount must be positive." }
        val wallet = wallet(login, group, currency) ?: throw IllegalArgumentException("Unknown currency $currency")
        if (wallet.balance < amount) throw InsufficientFunds("Insufficient funds.")
        wallet.balance = wallet.balance.subtract(amount)
        return record(login, wallet, type, amount.negate(), comment)
    }

    /**
     * Adds [amount] (negative to take) to a wallet as a [type] transaction (a convert, a trade),
     * without checking the balance: the caller has.
     */
    fun move(login: String, group: String, currency: String, amount: BigDecimal, type: String) {
        if (amount.signum() == 0) return
        val wallet = wallet(login, group, currency) ?: throw IllegalArgumentException("Unknown currency $currency")
        wallet.balance = wallet.balance.add(amount)
        record(login, wallet, type, amount, null)
    }

    /** Moves [amount] between two groups of one account (personal to trade, ...). */
    fun transfer(login: String, from: String, to: String, currency: String, amount: BigDecimal) {
        debit(login, from, currency, amount, "transfer")
        credit(login, to, currency, amount, "transfer")
    }

    private fun record(login: String, wallet: Wallet, type: String, amount: BigDecimal, comment: String?): Transaction {
        val transaction = Transaction(UUID.randomUUID().toString(), wallet.group, wallet, type, amount, ZonedDateTime.now(), "success", comment)
        transactions.getOrPut(login) { ArrayList() }.add(transaction)
        return transaction
    }

    /**
     * The statement of [login]'s personal wallets at the end of [day]: each balance less what the
     * transactions after that day moved.
     */
    fun statement(login: String, day: java.time.LocalDate): List<Pair<String, BigDecimal>> =
        wallets(login, PERSONAL).map { wallet ->
            val later = transactions(login, PERSONAL)
                .filter { it.wallet === wallet && it.createdAt.toLocalDate().isAfter(day) }
                .fold(BigDecimal.ZERO) { sum, it -> sum.add(it.amount) }
            wallet.currency.code to wallet.balance.subtract(later)
        }.filter { it.second.signum() != 0 }

    companion object {
        const val PERSONAL = "personal"
        const val P2P = "p2p"
        const val TRADE = "trade"
        const val MERCHANT = "business"
        val GROUPS = listOf(PERSONAL, P2P, TRADE, MERCHANT)
    }
}

class BalanceReport(val login: String, val email: String, val day: java.time.LocalDate, val lines: List<Pair<String, BigDecimal>>)
