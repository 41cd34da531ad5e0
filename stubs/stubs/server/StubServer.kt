// Stub server: a stand-in, on loopback, for the exchange's servers the app talks to (the main
// REST host, the P2P and exchange hosts; later the trade websocket and the support chat socket).
// One okhttp3 MockWebServer with a route table and its own in-memory state. Start it, then point
// the app at it with exportSystemProperties() (the app reads the belvirel.server* properties).
package stubs.server

import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StubServer {
    val state = StubState()
    val routes = Routes()
    private val server = MockWebServer()

    init {
        AuthRoutes.register(routes, state)
        OAuthBindRoutes.register(routes, state)
        EmailPhoneRoutes.register(routes, state)
        AppRoutes.register(routes, state)
        UserRoutes.register(routes, state)
        SettingsRoutes.register(routes, state)
        RegionRoutes.register(routes, state)
        PasswordRoutes.register(routes, state)
        TwoFactorRoutes.register(routes, state)
        SupportRoutes.register(routes, state)
        NotificationRoutes.register(routes, state)
        NotificationSettingsRoutes.register(routes, state)
        SecurityServicesRoutes.register(routes, state)
        WalletRoutes.register(routes, state)
        ConvertRoutes.register(routes, state)
        TransferRoutes.register(routes, state)
        TradeRoutes.register(routes, state)
        TradeSocket.register(routes, state)
        PayoutRoutes.register(routes, state)
        MerchantRoutes.register(routes, state)
        DomainRoutes.register(routes, state)
        MerchantCoinRoutes.register(routes, state)
        StakingRoutes.register(routes, state)
        KycRoutes.register(routes, state)
        AwardsRoutes.register(routes, state)
        WhitelistRoutes.register(routes, state)
        AutoWithdrawalRoutes.register(routes, state)
        PaymentRoutes.register(routes, state)
        HubRoutes.register(routes, state)
        P2pRoutes.register(routes, state)
        MerchantStatisticsRoutes.register(routes, state)
        MerchantRateRoutes.register(routes, state)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    fun start(port: Int = 0): StubServer {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun stop() {
        server.shutdown()
    }

    /** Base URL of the main REST host, with the trailing slash: "http://127.0.0.1:PORT/". */
    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    /** The P2P and exchange hosts are served by the same server: their paths differ from the main host's. */
    val p2pUrl: String get() = baseUrl
    val exchangeUrl: String get() = baseUrl

    val tradeSocketUrl: String get() = baseUrl.replaceFirst("http", "ws") + "ws"
    val supportSocketUrl: String get() = baseUrl.replaceFirst("http", "ws") + "app/support"

    /** Sets the properties the app reads to pick its server addresses. */
    fun exportSystemProperties() {
        properties().forEach { (name, value) -> System.setProperty(name, value) }
    }

    fun clearSystemProperties() {
        properties().keys.forEach { System.clearProperty(it) }
    }

    private fun properties() = mapOf(
        MAIN to baseUrl,
        P2P to p2pUrl,
        EXCHANGE to exchangeUrl,
        TRADE_SOCKET to tradeSocketUrl,
        SUPPORT_SOCKET to supportSocketUrl,
        KYC to baseUrl,
    )

    /** The last code sent to [login] (as if read from the e-mail or SMS), or null. */
    fun lastCodeFor(login: String): String? = synchronized(state) { state.lastCodes[login] }

    /** Makes every access token issued so far expire now (requests then get 401 until a refresh). */
    fun expireAccessTokens() = synchronized(state) { state.sessions.forEach { it.expiresAt = 0L } }

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: "/"
        // read from a copy: a multipart form reads its files' bytes from the request's own body
        val body = request.body.clone().readUtf8()
        synchronized(state) {
            val (route, params) = routes.find(request.method ?: "", path)
                ?: return Replies.error(404, "Not found.")
            var session: Session? = null
            if (route.needsToken) {
                val header = request.getHeader("authorization").orEmpty()
                val token = header.removePrefix("Bearer ").trim()
                session = if (header.startsWith("Bearer ") && token.isNotEmpty()) state.sessionOf(token) else null
                if (session == null) return Replies.error(401, "Unauthenticated.")
            }
            return try {
                route.handler(Call(request, params, session, body))
            } catch (e: BadRequest) {
                Replies.error(400, e.message ?: "Bad request.")
            } catch (e: RuntimeException) {
                Replies.error(500, "Server error: $e")
            }
        }
    }

    companion object {
        const val MAIN = "belvirel.server"
        const val P2P = "belvirel.server.p2p"
        const val EXCHANGE = "belvirel.server.exchange"
        const val TRADE_SOCKET = "belvirel.server.trade-ws"
        const val SUPPORT_SOCKET = "belvirel.server.support-ws"
        /** The KYC vendor's verification service that the SDK stand-in sends the applicant to. */
        const val KYC = "belvirel.server.kyc"
    }
}
