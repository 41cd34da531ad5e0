/*
 * Keeps one OkHttp WebSocket open to a trade stream, subscribes it to a trading pair and
 * republishes each text frame as a TransactionResult on eventFlow. The socket opens in the
 * constructor, and OkHttp then drives the listener callbacks. onOpen sets connected and starts a
 * ping loop; onClosing and failures other than a closed socket schedule a delayed reopen through
 * reconnect. subscribe waits for connected and stores the pair in pendingRequest, which onOpen
 * resends after each reopen. All coroutines run in scope, so once close() cancels it, no further
 * event, ping or reopen runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString
import kotlin.time.Duration.Companion.seconds

class TradeWebSocketClient : WebSocketListener(), TradeWebSocket {

    /**
     * Built with a plain Job, so an uncaught exception in any launched coroutine cancels the scope
     * and every later launch.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Ping loop started by onOpen; cancelled by close, onClosing, onFailure and each new onOpen.
     */
    var connectionJob: Job? = null
    /**
     * Pending delayed reopen; reconnect starts a new one only when none exists or the last has
     * finished.
     */
    var reconnectJob: Job? = null
    /**
     * The endpoint comes from a JVM system property, with a built-in fallback.
     */
    val request = Request.Builder()
        .url(System.getProperty("belvirel.server.trade-ws", "wss://exchange-ws.trading.example/ws"))
        .build()
    /**
     * newBuilder shares sharedClient's connection pool and dispatcher across instances.
     */
    val client = sharedClient.newBuilder()
        .build()
    /**
     * Last pair passed to subscribe, null until the first call; isConnectedFlow exposes this
     * value, and onOpen resubscribes with it.
     */
    val pendingRequest = MutableStateFlow<CurrentPairData?>(null)
    /**
     * True from onOpen until the next onClosing or onFailure; subscribe waits on it.
     */
    val connected = MutableStateFlow(false)

    /**
     * No replay: frames emitted while nothing collects are lost, and emit suspends only once 100
     * frames wait on a slow collector.
     */
    val events = MutableSharedFlow<TransactionResult>(
        replay = 0,
        extraBufferCapacity = 100,
    )
    override val eventFlow = events.asSharedFlow()

    /**
     * The connection starts during construction; there is no separate connect call. It
     * starts after the flows above exist, as onOpen may run on OkHttp's thread before the constructor ends.
     */
    var webSocket: RealWebSocket? = client.newWebSocket(request, this) as RealWebSocket?

    override val isConnectedFlow: StateFlow<CurrentPairData?>
        get() = pendingRequest.asStateFlow()

    /**
     * Cancels scope first so no callback-launched work survives, then closes with normal-closure
     * code 1000 and drops the socket, after which sendMessage returns false.
     */
    override fun close() {
        scope.cancel()
        connectionJob?.cancel()
        webSocket?.close(1000, "")
        webSocket = null
    }

    /**
     * Waits with no timeout; if the socket never opens, the caller stays suspended until its own
     * coroutine is cancelled.
     */
    override suspend fun subscribe(params: TradePairParams, ticker: TickerEvent?): Boolean {
        // Waits until the socket is open before subscribing.
        connected.first { it }
        // Stored before sending, so a later reopen resubscribes even if this send fails.
        pendingRequest.value = CurrentPairData(params, ticker)
        return sendMessage(
            TradeCommand.Subscribe(
                params = TradeParams(
                    params.symbol,
                    params.scale,
                    params.interval,
                )
            )
        )
    }

    /**
     * Returns false when there is no socket or OkHttp refuses to queue the frame, for example
     * while the socket is closing.
     */
    fun sendMessage(message: TradeCommand): Boolean {
        val log = Logger.Root
        log.tag(TradeWebSocketClient::class.simpleName ?: this::class.simpleName.toString())
        log.d("sendMessage: $message")
        return webSocket?.send(JsonDefaults.json.encodeToString(TradeCommand.serializer(), message)) ?: false
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        val log = Logger.Root
        log.tag(TradeWebSocketClient::class.simpleName ?: this::class.simpleName.toString())
        log.d("onOpen")
        // Cancels any earlier loop so only one ping loop runs per client.
        connectionJob?.cancel()
        // Sets connected, resubscribes, then pings every 29 seconds until connected turns false or
        // the job is cancelled.
        connectionJob = scope.launch {
            connected.value = true
            pendingRequest.value?.let { subscribe(it.pairParams, it.tickerDataModel) }
            while (connected.value && isActive) {
                val pingLog = Logger.Root
                pingLog.tag(TradeWebSocketClient::class.simpleName ?: this::class.simpleName.toString())
                pingLog.d("ping")
                sendMessage(TradeCommand.Ping())
                delay(29.seconds)
            }
        }
    }

    /**
     * Each frame is emitted from its own coroutine, so the OkHttp reader thread never waits on
     * collectors.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        scope.launch {
            events.emit(TransactionResult.Response(text))
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Do nothing
    }

    /**
     * Marks the client disconnected, stops pings, answers the server's close with 1000, reports
     * the reason as a Failure and schedules a reopen.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        val log = Logger.Root
        log.tag(TradeWebSocketClient::class.simpleName ?: this::class.simpleName.toString())
        log.d("onClosing")
        connected.value = false
        connectionJob?.cancel()
        webSocket.close(1000, null)
        scope.launch {
            events.emit(TransactionResult.Failure(reason))
        }
        reconnect()
    }

    /**
     * Emits no event; a failure whose message is exactly "Socket closed" shuts the client down
     * through close(), and any other schedules a reopen.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val log = Logger.Root
        log.tag(TradeWebSocketClient::class.simpleName ?: this::class.simpleName.toString())
        log.d("onFailure")
        log.d(t)
        connected.value = false
        connectionJob?.cancel()
        if (t.message != "Socket closed") {
            reconnect()
        } else {
            close()
        }
    }

    private fun reconnect() {
        // Collapses repeated onClosing and onFailure calls into one pending reopen.
        if (reconnectJob == null || (reconnectJob?.isActive == false)) {
            reconnectJob = scope.launch {
                // Waits 5 seconds first, so a server that fails each attempt at once is not
                // retried in a tight loop.
                delay(5.seconds)
                // Reuses request and client; a successful open calls onOpen again, which
                // resubscribes pendingRequest.
                this@TradeWebSocketClient.webSocket = client.newWebSocket(request, this@TradeWebSocketClient) as RealWebSocket?
            }
        }
    }

    companion object {
        /**
         * One OkHttpClient for every instance, created when the companion is first used.
         */
        val sharedClient = OkHttpClient()
    }
}
