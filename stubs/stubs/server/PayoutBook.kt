// Stub server: deposit addresses, crypto withdrawals (payouts) with their confirmation codes, the
// travel-rule checks that hold large payouts, the directory of VASPs, the coin listing requests and the on-ramps selling coins for fiat.
// Balances move in WalletBook: a payout is debited when its code passes and given back when it is
// cancelled.
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.time.ZonedDateTime

/**
 * A network a currency can be sent over, its fee at the recommended priority, its address form and
 * the least and most one withdrawal over it may be (in the currency).
 */
class PayoutNetwork(val code: String, val fee: BigDecimal, val address: Regex, val min: BigDecimal, val max: BigDecimal)

/** A deposit address of one wallet on one network. */
class DepositAddress(val login: String, val walletUuid: String, val network: String, val address: String, val memo: String?)

class Payout(
    val uuid: String,
    val login: String,
    val group: String,
    val currency: String,
    val network: String,
    val address: String,
    val memo: String?,
    /** What leaves the wallet (the amount plus the fee, or the amount alone when the fee is subtracted). */
    val debit: BigDecimal,
    val fee: BigDecimal,
    val priority: String,
    /** The client refers to the confirmation by this payload. */
    val payload: String,
    /** The code the account was sent; null once it passed. */
    var code: String?,
) {
    var transaction: Transaction? = null
    var cancelUntil: ZonedDateTime? = null
    var travelRule: TravelRuleCheck? = null
    /** The counterparty sent with the withdrawal (full_name, wallet_type, vasp_id, birth details); it answers the travel rule. */
    var counterparty: Map<String, String?>? = null
    /** The comment the sender wrote on the withdrawal; its transaction carries it. */
    var comment: String? = null
}

/** The travel-rule check of a large payout: it stays locked until the counterparty is described. */
class TravelRuleCheck(val id: String, val payout: Payout) {
    var status = "awaiting_applicant_info"
    var reviewAnswer: String? = null
    var counterpartyName: String? = null
    var counterpartyBirthDate: String? = null
    var counterpartyBirthPlace: String? = null
    var vaspId: String? = null
    var walletType: String? = null
}

class Vasp(val id: String, val name: String, val url: String)

/** An on-ramp order: the widget its link opens buys [currency] into [address]; the ramp reports its payment's [status]. */
class RampOrder(val id: String, val login: String, val currency: String, val network: String, val address: String) {
    var status = "pending"
    /** How many times the app asked for the payment's status. */
    var checks = 0
}

class CoinRequest(val id: String, val login: String, val coin: String, val blockchain: String, val hash: String, val description: String?)

class PayoutBook {
    private val random = SecureRandom()

    /** Networks by currency; the fee is in the currency itself. */
    val networks = mapOf(
        "BTC" to listOf(PayoutNetwork("BTC", BigDecimal("0.0002"), Regex("(bc1[02-9ac-hj-np-z]{25,59}|[13][1-9A-HJ-NP-Za-km-z]{25,34})"), BigDecimal("0.0005"), BigDecimal("5"))),
        "ETH" to listOf(PayoutNetwork("ERC20", BigDecimal("0.002"), Regex("0x[0-9a-fA-F]{40}"), BigDecimal("0.01"), BigDecimal("100"))),
        "USDT" to listOf(
            PayoutNetwork("TRC20", BigDecimal("1"), Regex("T[1-9A-HJ-NP-Za-km-z]{33}"), BigDecimal("5"), BigDecimal("100000")),
            PayoutNetwork("ERC20", BigDecimal("5"), Regex("0x[0-9a-fA-F]{40}"), BigDecimal("20"), BigDecimal("100000")),
        ),
        "TRX" to listOf(PayoutNetwork("TRC20", BigDecimal("1"), Regex("T[1-9A-HJ-NP-Za-km-z]{33}"), BigDecimal("10"), BigDecimal("1000000"))),
    )

    /** The on-ramps (buying a coin with fiat) by name, each with the currencies it sells. */
    val ramps = mapOf("fiatgate" to setOf("BTC", "ETH"))

    /** The names of the on-ramps that sell [currency]. */
    fun rampsFor(currency: String): List<String> = ramps.filterValues { currency.uppercase() in it }.keys.toList()

    /** The on-ramp orders by id, one for each widget link given. */
    val rampOrders = LinkedHashMap<String, RampOrder>()

    /** The fee of each priority as a multiple of the recommended one. */
    val priorities = linkedMapOf(
        "economy" to BigDecimal("0.5"),
        "recommended" to BigDecimal.ONE,
        "high" to BigDecimal("1.5"),
        "highest" to BigDecimal("2"),
    )

    /** Payouts worth this many US dollars or more are held for the travel rule. */
    val travelRuleThresholdUsd = BigDecimal("1000")

    /** How long a confirmed payout may still be cancelled. */
    val cancelWindowSeconds = 300L

    val vasps = mutableListOf(
        Vasp("vasp-001", "Northwind Exchange", "https://northwind.example"),
        Vasp("vasp-002", "Harbor Digital Assets", "https://harbor.example"),
        Vasp("vasp-003", "Meridian Custody", "https://meridian.example"),
        Vasp("vasp-004", "Aurora Crypto Bank", "https://aurora.example"),
        Vasp("vasp-005", "Copperline Markets", "https://copperline.example"),
    )

    val addresses = ArrayList<DepositAddress>()
    val payouts = LinkedHashMap<String, Payout>()
    /** The invoices' refunds (PaymentRoutes), sent as payouts are but neither cancelled nor trusted. */
    val refunds = ArrayList<Payout>()
    val travelRules = HashMap<String, TravelRuleCheck>()
    val coinRequests = ArrayList<CoinRequest>()

    /** The sender details each account gave with its last travel-rule answer. */
    val senders = HashMap<String, Triple<String, String?, String?>>()

    fun network(currency: String, code: String?): PayoutNetwork? =
        networks[currency.uppercase()]?.firstOrNull { it.code.equals(code, ignoreCase = true) }

    fun fee(network: PayoutNetwork, priority: String): BigDecimal? =
        priorities[priority]?.let { network.fee.multiply(it) }

    /** A new address of the network's form for [walletUuid]; the older ones of that wallet and network stay valid. */
    fun newAddress(login: String, walletUuid: String, currency: String, network: PayoutNetwork): DepositAddress =
        address(login, walletUuid, currency, network).also { addresses.add(it) }

    /** A new address of the network's form, not one of [login]'s wallets' deposit addresses (an invoice's). */
    fun address(login: String, walletUuid: String, currency: String, network: PayoutNetwork): DepositAddress {
        val address = when {
            network.code == "BTC" -> "bc1q" + chars("023456789acdefghjklmnpqrstuvwxyz", 38)
            network.code == "ERC20" -> "0x" + chars("0123456789abcdef", 40)
            else -> "T" + chars("123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz", 33)
        }
        val memo = if (currency.equals("TRX", ignoreCase = true)) random.nextInt(1_000_000_000).toString() else null
        return DepositAddress(login, walletUuid, network.code, address, memo)
    }

    fun latestAddress(login: String, walletUuid: String, network: String): DepositAddress? =
        addresses.lastOrNull { it.login == login && it.walletUuid == walletUuid && it.network == network }

    fun isOwnAddress(login: String, address: String): Boolean = addresses.any { it.login == login && it.address == address }

    /** Whether [login] has sent a confirmed payout to [address] before (and has not taken it off its trusted list). */
    fun isTrusted(login: String, address: String): Boolean =
        payouts.values.any { it.login == login && it.address == address && it.code == null && it.transaction?.state != "cancel" } &&
            address !in untrusted[login].orEmpty()

    /** Addresses each login took off its trusted list; payouts no longer make them trusted. */
    val untrusted = HashMap<String, MutableSet<String>>()

    /** The trusted addresses of [login], oldest first: the first confirmed payout to each (its uuid is the address's id). */
    fun trusted(login: String): List<Payout> =
        payouts.values.filter { it.login == login && isTrusted(login, it.address) && it.code == null && it.transaction?.state != "cancel" }
            .distinctBy { it.address }

    fun id(): String = java.util.UUID.randomUUID().toString()

    private fun chars(alphabet: String, count: Int) = String(CharArray(count) { alphabet[random.nextInt(alphabet.length)] })

    companion object {
        fun scale(amount: BigDecimal, decimals: Int): BigDecimal = amount.setScale(decimals, RoundingMode.HALF_UP)
    }
}
