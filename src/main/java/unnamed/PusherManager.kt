package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The support chat socket (Pusher protocol). [connect] opens it for one ticket; when the server
 * greets it with `pusher:connection_established`, the ticket's private channel is authorized
 * through [repository] and subscribed (see [SupportWebSocketMessageHandler]). Every other event
 * the server sends is passed on through [events]. A failed socket is reopened every 5 s
 * ([RetryConnectAction]) until it connects again.
 */
class PusherManager(val repository: PushRepository) : WebSocketListener() {

    val scope = CoroutineScope(Dispatchers.IO)
    val client = OkHttpClient()
    val request = Request.Builder()
        .url(System.getProperty("belvirel.server.support-ws", "wss://support-ws.example/app/support"))
        .build()
    @Volatile
    var websocket: WebSocket? = null
    var connectJob: Job? = null
    var retryJob: Job? = null
    val connected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> get() = connected

    private val incoming = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 100)

    /** The raw text of every event other than the protocol's own. */
    val events: SharedFlow<String> get() = incoming

    private var handler: SupportWebSocketMessageHandler? = null

    /** Opens the socket for the ticket [ticketId], closing any socket opened before. */
    fun connect(ticketId: String) {
        close()
        handler = SupportWebSocketMessageHandler(this, ticketId)
        websocket = client.newWebSocket(request, this)
    }

    fun close() {
        retryJob?.cancel()
        connectJob?.cancel()
        connected.value = false
        websocket?.close(1000, "")
        websocket = null
        handler = null
    }

    /** False when there is no socket or OkHttp refuses to queue the text. */
    fun send(text: String): Boolean {
        Logger.tag(PusherManager::class.simpleName)
        Logger.d("send: $text")
        return websocket?.send(text) ?: false
    }

    private fun handle(status: SocketStatus) {
        val current = handler ?: return
        scope.launch { current.handle(status) }
    }

    // Events of a socket that has since been replaced or closed are ignored.

    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (webSocket !== websocket) return
        handle(SocketStatus.Connected)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        if (webSocket !== websocket) return
        val message = runCatching { JsonDefaults.json.parseToJsonElement(text) as? JsonObject }.getOrNull()
        val event = message?.get("event")?.jsonPrimitive?.contentOrNull
        when (event) {
            "pusher:connection_established" -> {
                // The data of a Pusher event is itself a JSON string.
                val data = message["data"]?.jsonPrimitive?.contentOrNull ?: return
                val established = runCatching {
                    JsonDefaults.json.decodeFromString(ConnectionEstablishedDto.serializer(), data)
                }.onFailure(Logger::d).getOrNull()
                established?.socketId?.let { handle(SocketStatus.Authorized(it)) }
            }
            "pusher:pong", "pusher_internal:subscription_succeeded" -> Unit
            else -> scope.launch { incoming.emit(text) }
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (webSocket !== websocket) return
        handle(SocketStatus.Disconnected(reason))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (webSocket !== websocket) return
        Logger.tag(PusherManager::class.simpleName)
        Logger.d(t)
        handle(SocketStatus.Disconnected(t.message))
        if (handler != null && retryJob?.isActive != true) {
            retryJob = scope.launch { RetryConnectAction(this@PusherManager).invoke(this) }
        }
    }
}

/** Sends the channel subscription on the socket. */
fun sendMessage(socket: PusherManager, message: SubscribeResult.Subscribe): Boolean =
    socket.send(JsonDefaults.json.encodeToString(SubscribeResult.Subscribe.serializer(), message))

/** Sends `pusher:ping`, which keeps the connection alive. */
fun sendMessage(socket: PusherManager, message: SupportSocketMessage.Ping): Boolean =
    socket.send("{\"event\":\"pusher:ping\",\"data\":{}}")
