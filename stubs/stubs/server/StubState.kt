// Stub server: its in-memory state. Accounts made by sign-up, the confirmations it has sent
// (each with a generated code, as if by e-mail or SMS) and the sessions with the tokens it issued.
package stubs.server

import java.security.SecureRandom

class Account(val login: String, var password: String, val channel: String, val referralCode: String?) {
    var deviceKey: String? = null
    /** The user's settings that the settings pages change (`v2/user/settings`, time zone). */
    var timezone: String = "UTC"
    var notificationLanguage: String = "en"
    /** The country / region of residence, by its ISO code (`v1/user/set-region`), until set null. */
    var region: String? = null
    /** The app language the account is shown in (`v1/user/change-default-language`, `default_language`). */
    var defaultLanguage: String = "en"
    var kycStatus: String = "not_passed"
    var pinCodeEnabled: Boolean = false
    /** The authenticator app's secret once enabled (`v1/user/two_factor/google2fa`), else null. */
    var google2faSecret: String? = null
    /** The secret handed out for enabling, until its codes pass. */
    var pendingGoogle2faSecret: String? = null
    /** External sign-in accounts bound to this one (`v2/external-auth/oauth/bind`): provider -> its account. */
    val boundAuth = HashMap<String, String>()
    /** The e-mail and phone on the account (`v1/user/info`); the login they signed up with, until changed or added. */
    var email: String? = login.takeIf { channel == "email" }
    var phone: String? = login.takeIf { channel == "phone" }
    /** Whether its user knows a password (`has_password`): not for an account made by an external sign-in, until one is set through recovery. */
    var hasPassword: Boolean = true
}

enum class Purpose { REGISTRATION, LOGIN, PASSWORD_RECOVERY, ACCOUNT_DELETION, TWO_FACTOR, PASSWORD_CHANGE, CONTACT_CHANGE }

/** A code sent to [login] over [channel]; the client refers to it by [payload]. */
class Confirmation(
    val payload: String,
    val purpose: Purpose,
    val login: String,
    val channel: String,
    var code: String,
    /** For a registration: the account made once the code is confirmed. */
    val pendingAccount: Account? = null,
) {
    var sends = 1
}

class Session(val account: Account, var accessToken: String, var expiresAt: Long, val refreshToken: String) {
    var deviceId: String? = null
    /** How `v1/user/sessions` names the session; ending one by this id closes it. */
    val uuid: String = java.util.UUID.randomUUID().toString()
    /** Where the caller was when the session opened (StubState.callerCountry / callerCity), as `v1/user/sessions` shows it. */
    var ipCountryCode: String? = null
    var location: String? = null
}

class StubState {
    private val random = SecureRandom()

    /** Lifetime of an access token; after it, requests get 401 until `v2/refresh-session`. */
    var accessTokenTtlMillis: Long = 15 * 60 * 1000L

    /** Version answers of `v1/check-version`. */
    var latestVersion = "2.6.0"
    var minimumVersion = "1.0.0"
    var updateLink: String? = null
    /** Which services are up, as `v2/health/service/list` reports them. */
    val services = linkedMapOf("transfer" to true, "withdraw" to true, "convert" to true, "staking" to true, "payment" to true)

    val accounts = HashMap<String, Account>()
    val confirmations = HashMap<String, Confirmation>()
    val sessions = ArrayList<Session>()
    /** Where the geo-IP lookup places the caller of a new session (every call comes from loopback here): country code and city. */
    var callerCountry: String? = "DE"
    var callerCity: String? = "Berlin"

    /** Balances and transactions of each account's wallets. */
    val wallets = WalletBook()
    /** Deposit addresses, withdrawals, travel-rule checks and coin listing requests (see PayoutBook). */
    val payouts = PayoutBook()
    /** Balances, converts and spot trading (see ExchangeState). */
    val exchange = ExchangeState(wallets)
    /** Merchant projects, staking positions and actions waiting for a code (see MerchantBook). */
    val merchants = MerchantBook()
    /** The P2P market: offers and traders (see P2pBook). */
    val p2p = P2pBook()
    /** Each account's IP and withdrawal address whitelists, by login (see WhitelistRoutes). */
    val whitelists = HashMap<String, Whitelists>()
    /** Each account's auto-withdrawal switch and payout tasks, by login (see AutoWithdrawalRoutes). */
    val autoWithdrawals = HashMap<String, AutoWithdrawals>()

    /** The last code sent to each login. */
    val lastCodes = HashMap<String, String>()

    /** Password recoveries whose code passed: the token the new password is set with -> login. */
    val recoveryGrants = HashMap<String, String>()

    /** Password changes waiting for their code: the confirmation's payload -> the new password. */
    val pendingPasswords = HashMap<String, String>()

    /** Access tokens of the KYC SDK issued by `v1/user/kyc/access-token`: token -> its account and expiry time. */
    val kycTokens = HashMap<String, Pair<Account, Long>>()
    var kycTokenTtlMillis: Long = 10 * 60 * 1000L
    /** What the verification service answers an applicant sent for review: approved, rejected or declined. */
    var kycReviewAnswer = "approved"

    /** Promo codes: code -> (currency, amount) credited to the personal wallet; each account uses a code once. */
    val promoCodes = hashMapOf("WELCOME10" to ("USDT" to "10"))
    val usedPromoCodes = HashSet<Pair<String, String>>()

    /** The award centre's tasks: code -> (title, award in USDT, whether an answer goes to moderation). */
    val awardTasks = linkedMapOf(
        "kyc" to Triple("Pass identity verification", "5", false),
        "telegram" to Triple("Join our Telegram channel and send your member code", "2", true),
    )
    /** What a task asks of the user (`description`), by task code. */
    val awardDescriptions = hashMapOf(
        "kyc" to "Verify your identity to receive the award",
        "telegram" to "Subscribe to the channel and send the member code its bot gives you",
    )
    /** Where a task's "Go" button leads (`url_to_go`), by task code. */
    val awardLinks = hashMapOf("telegram" to "https://t.me/exchange_example")
    /** Each account's state of a task (new, moderation, received...), by (login, task code). */
    val awardStates = HashMap<Pair<String, String>, String>()

    /** The hub page's services and ways to earn, in page order. */
    val hubServices = mutableListOf(
        HubEntry("Send crypto", "To any address or user", "https://exchange.example/wallet/send"),
        HubEntry("P2P trading", "Buy and sell with other users", "https://exchange.example/p2p", "New", "#2EBD85"),
    )
    val hubEarnMoney = mutableListOf(
        HubEntry("Staking", "Earn on the coins you hold", "https://exchange.example/staking", "Up to 12%", "#F0B90B"),
    )

    /** QR logins approved from the app: the QR code's uuid -> login of the approving account. */
    val approvedQrLogins = HashMap<String, String>()

    /** The account whose e-mail or phone is [login], as sign-in takes it: the address it has now, not one it changed. */
    fun accountOf(login: String): Account? = accounts.values.firstOrNull { it.email == login || it.phone == login }

    fun newCode(): String = String.format("%06d", random.nextInt(1_000_000))

    fun newToken(): String {
        val bytes = ByteArray(24)
        random.nextBytes(bytes)
        return bytes.joinToString("") { String.format("%02x", it) }
    }

    fun send(purpose: Purpose, login: String, pendingAccount: Account? = null): Confirmation {
        val confirmation = Confirmation(newToken(), purpose, login, channelOf(login), newCode(), pendingAccount)
        confirmations[confirmation.payload] = confirmation
        lastCodes[login] = confirmation.code
        return confirmation
    }

    fun resend(confirmation: Confirmation) {
        confirmation.code = newCode()
        confirmation.sends++
        lastCodes[confirmation.login] = confirmation.code
    }

    fun openSession(account: Account): Session {
        val session = Session(account, newToken(), System.currentTimeMillis() + accessTokenTtlMillis, newToken())
        session.ipCountryCode = callerCountry
        session.location = callerCity
        sessions.add(session)
        return session
    }

    /** The live session of an access token, or null when the token is unknown or expired. */
    fun sessionOf(accessToken: String): Session? =
        sessions.firstOrNull { it.accessToken == accessToken && it.expiresAt > System.currentTimeMillis() }

    /** A new access token for the session of [refreshToken]; the old access token stops working. */
    fun refresh(refreshToken: String): Session? {
        val session = sessions.firstOrNull { it.refreshToken == refreshToken } ?: return null
        session.accessToken = newToken()
        session.expiresAt = System.currentTimeMillis() + accessTokenTtlMillis
        return session
    }

    companion object {
        fun channelOf(login: String): String = if (Regex("""\+?[0-9 ()-]{6,}""").matches(login)) "phone" else "email"

        /** The address as the app shows it: "jo***@mail.com", "+12***89". */
        fun mask(login: String): String {
            val at = login.indexOf('@')
            return if (at > 0) {
                login.take(minOf(2, at)) + "***" + login.substring(at)
            } else {
                login.take(3) + "***" + login.takeLast(2)
            }
        }
    }
}
