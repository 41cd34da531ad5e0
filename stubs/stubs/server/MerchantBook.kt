// Stub server: the accounts' merchant projects (name, review status, payment API key and secret),
// their invoices, static wallets and recurring payments, their staking positions (StakingRoutes), and
// the actions that wait for a confirmation code (deleting a project, regenerating its secret, ...):
// each is run once its code passes.
package stubs.server

import java.math.BigDecimal
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

class Merchant(val uuid: String, val id: Int, val login: String, var name: String) {
    /** "active" once reviewed (when its project is set up: MerchantRoutes' project/create); a new project waits in "inactive". */
    var projectStatus: String = "inactive"
    /** Whether the project is set up (name, site and integration type given); until then it has no API key to show. */
    var hasProject: Boolean = true
    var apiKey: String = UUID.randomUUID().toString()
    var secretKey: String = UUID.randomUUID().toString().replace("-", "")
    /** Where the project's payment webhooks go (its API integration settings). */
    var callbackUrl: String? = null
    /** Where the project takes its exchange rates from, and the under/over-payment it accepts (percent). */
    var courseSource: String = "binance"
    var courseSourceName: String = "Binance"
    var accuracyPaymentPercent: String = "0"
    /** Coins the project takes payments in (code -> enabled) and the discount it gives on each, in percent. */
    val currencies = linkedMapOf("BTC" to true, "ETH" to true, "USDT" to true)
    val discounts = HashMap<String, String>()
    /** Incoming coin -> the coins its payments are converted to. */
    val convertPairs = HashMap<String, MutableSet<String>>()
    /** The fee taken from payments, in percent, per (currency, network). */
    val commissions = linkedMapOf(
        ("BTC" to "BTC") to "0.5",
        ("ETH" to "ERC20") to "0.5",
        ("USDT" to "TRC20") to "0.4",
        ("USDT" to "ERC20") to "0.4",
    )
    /** The payment form's branding: on or off, the store name, one logo or a dark and a light one (links). */
    var brandingEnabled: Boolean = false
    var brandName: String? = null
    var iconDefault: String? = null
    var iconLight: String? = null
    var iconDark: String? = null
    /** The project's site; its domain is confirmed with one of the verification keys (DomainRoutes). */
    var url: String? = null
    /** "web" or "telegram_bot": where the project takes payments. */
    var projectType: String? = null
    /** Whether the site shows the key (the check finds it), and the way it was sent for confirmation. */
    var domainKeyFound: Boolean = false
    var domainConfirmationType: String? = null
}

/** An action of [login] waiting for [code]; the client refers to it by [payload]. */
class PendingAction(val login: String, val payload: String, val code: String, val run: () -> MockResponse)

/**
 * Coins frozen for staking by [login] at [createdAt]; [reward] accrues until it is claimed into the
 * personal wallet: the offer's [yearlyRate] (percent) on the amount for each whole minute since the
 * stake or the last claim (a position given no rate keeps the reward it was given).
 */
class StakingPosition(
    val uuid: String, val login: String, val currency: String, val amount: BigDecimal, reward: BigDecimal,
    val createdAt: java.time.ZonedDateTime = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC),
    private val yearlyRate: BigDecimal = BigDecimal.ZERO,
) {
    private var claimed = reward
    private var since = createdAt
    var reward: BigDecimal
        get() = if (yearlyRate.signum() == 0) claimed else claimed.add(amount.multiply(yearlyRate)
            .multiply(BigDecimal(java.time.Duration.between(since, java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)).toMinutes()))
            .divide(BigDecimal(100 * 525_600), 8, java.math.RoundingMode.DOWN))
        set(value) { claimed = value; since = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC) }
}

/** One attempt to tell the merchant's callback URL about a payment. */
class WebhookNotification(val url: String, val status: String, val responseCode: Int?, val createdAt: java.time.ZonedDateTime, val requestBody: String? = null)

/**
 * An invoice of a merchant project: [status] "check" until paid ("paid"; "wrong_amount_waiting" when
 * underpaid); one of a [recurrence] is its first debit. A crypto invoice's payer sends the coins to its
 * [address] (PaymentRoutes.arrive); [paid] is what has arrived so far.
 */
class MerchantPayment(
    val uuid: String, val merchant: Merchant, val orderId: String?, val amount: BigDecimal, val currency: String,
    val network: String?, val urlCallback: String?, val createdAt: java.time.ZonedDateTime,
    val recurrence: MerchantRecurrence? = null,
) {
    var status = "check"
    val notifications = ArrayList<WebhookNotification>()
    var address: DepositAddress? = null
    var paid: BigDecimal = BigDecimal.ZERO
}

/** A static wallet of a merchant project: one address of [currency] on [network] that takes any payment. */
class StaticWallet(
    val uuid: String, val walletUuid: String, val merchant: Merchant, val currency: String, val network: String,
    val orderId: String?, val address: String,
)

/** A recurring payment of a merchant project, debited each [period]; [status] "active" until cancelled ("cancel_by_merchant"). */
class MerchantRecurrence(
    val uuid: String, val merchant: Merchant, val name: String, val orderId: String?, val amount: BigDecimal,
    val currency: String, val period: String, val urlCallback: String?, val createdAt: java.time.ZonedDateTime,
) {
    var status = "active"
}

class MerchantBook {
    val payments = ArrayList<MerchantPayment>()
    val staticWallets = ArrayList<StaticWallet>()
    val recurrences = ArrayList<MerchantRecurrence>()
    val merchants = ArrayList<Merchant>()
    val pending = HashMap<String, PendingAction>()
    val staking = ArrayList<StakingPosition>()
    private var lastId = 0

    fun merchants(login: String): List<Merchant> = merchants.filter { it.login == login }

    fun merchant(login: String, uuid: String?): Merchant? = merchants.firstOrNull { it.login == login && it.uuid == uuid }

    fun create(login: String, name: String): Merchant =
        Merchant(UUID.randomUUID().toString(), ++lastId, login, name).also { merchants.add(it) }
}
