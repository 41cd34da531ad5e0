// Stub server: support tickets (PusherApi: create, list, messages, reply, close, read-messages),
// the channel authorization of the support chat socket (`broadcasting/auth`) and that socket
// itself (Pusher protocol: connection_established, subscribe to private-ticket.<uuid>, ping/pong),
// which carries every new message of a ticket to the sockets subscribed to it but those of the
// session that wrote it (the app shows its own message when the send succeeds). The files sent with
// a message are kept and served at their own address (`support/attachments/<id>/<name>`), which the
// message's attachments give.
package stubs.server

import java.security.MessageDigest
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

class TicketMessage(val id: Int, val fromUser: Boolean, val text: String?, val files: List<String>, val created: OffsetDateTime) {
    var read = fromUser
}

class Ticket(val uuid: String, val owner: String, val title: String, val created: OffsetDateTime) {
    var status = "OPEN"
    val messages = ArrayList<TicketMessage>()
}

/** The support desk's state: tickets by uuid, socket ids and the channel tokens handed out. */
class SupportState {
    val tickets = LinkedHashMap<String, Ticket>()
    var nextMessageId = 1
    private var nextSocket = 1
    /** Subscribed sockets by channel name. */
    val subscribers = HashMap<String, MutableList<WebSocket>>()
    /** The token of each channel a login was allowed into, by "socketId:channel". */
    val grants = HashMap<String, String>()
    /** The session each grant went to (by "socketId:channel"), then each subscribed socket's. */
    val grantSessions = HashMap<String, Session?>()
    val socketSessions = HashMap<WebSocket, Session?>()
    /** The uploaded attachments by the id in their address: file name and bytes. */
    val uploads = HashMap<String, Pair<String, ByteArray>>()

    fun newSocketId(): String = "${nextSocket++}.${(100000..999999).random()}"

    fun ticketsOf(login: String) = tickets.values.filter { it.owner == login }
}

object SupportRoutes {
    const val PAGE = 20
    const val APP_KEY = "support"

    fun register(routes: Routes, state: StubState) {
        val support = SupportState()

        routes.post("v1/user/ticket/create", needsToken = true) { call ->
            val form = Multipart.parse(call)
            val title = form.text("title")
            val message = form.text("message")
            if (title.isNullOrBlank()) {
                Replies.error(422, "The title field is required.", mapOf("title" to "The title field is required."))
            } else {
                val ticket = Ticket(UUID.randomUUID().toString(), call.account.login, title, OffsetDateTime.now())
                support.tickets[ticket.uuid] = ticket
                add(support, ticket, message, keep(support, call, form), call.session)
                // TicketCreateDto reads its state as a string.
                Replies.reply(200, buildJsonObject {
                    put("state", "1")
                    put("result", buildJsonObject { put("uuid", ticket.uuid) })
                })
            }
        }

        // ChannelInfoRequest {cursor} -> {result: {items: [ticket], pagination}}
        routes.post("v1/user/ticket/list", needsToken = true) { call ->
            val tickets = support.ticketsOf(call.account.login).sortedByDescending { it.created }
            val (items, pagination) = page(tickets, call.string("cursor"))
            reply(items.map { ticketJson(it) }, pagination)
        }

        // StatusRequest {cursor, uuid} -> {result: {items: [message], pagination}}, newest first
        routes.post("v1/user/ticket/messages", needsToken = true) { call ->
            val ticket = ticketOf(support, call, call.string("uuid"))
            val (items, pagination) = page(ticket.messages.reversed(), call.string("cursor"))
            reply(items.map { messageJson(it) }, pagination)
        }

        // multipart uuid, message?, attachments[] -> {result: message}
        routes.post("v1/user/ticket/reply", needsToken = true) { call ->
            val form = Multipart.parse(call)
            val ticket = ticketOf(support, call, form.text("uuid"))
            val text = form.text("message")
            val files = keep(support, call, form)
            when {
                ticket.status == "CLOSED" -> Replies.error(422, "The ticket is closed.")
                text.isNullOrBlank() && files.isEmpty() ->
                    Replies.error(422, "The message field is required.", mapOf("message" to "The message field is required."))
                else -> Replies.ok(messageJson(add(support, ticket, text, files, call.session)))
            }
        }

        // CloseTicketRequest {uuid}
        routes.post("v1/user/ticket/close", needsToken = true) { call ->
            val ticket = ticketOf(support, call, call.string("uuid"))
            ticket.status = "CLOSED"
            NotificationRoutes.notify(state, ticket.owner, "Ticket closed", "Your ticket \"${ticket.title}\" is closed.", "https://exchange.example/en/support/tickets")
            Replies.ok()
        }

        // ReadMessagesRequest {uuid, ids}
        routes.post("v1/user/ticket/read-messages", needsToken = true) { call ->
            val ticket = ticketOf(support, call, call.string("uuid"))
            val ids = (call.json["ids"] as? JsonArray)?.mapNotNull { it.jsonPrimitive.intOrNull }.orEmpty()
            ticket.messages.filter { it.id in ids }.forEach { it.read = true }
            Replies.ok()
        }

        // multipart socket_id, channel_name -> {auth}; only the owner of the ticket gets one.
        routes.post("broadcasting/auth", needsToken = true) { call ->
            val form = Multipart.parse(call)
            val socketId = form.text("socket_id")
            val channel = form.text("channel_name")
            val ticket = channel?.removePrefix("private-ticket.")?.let { support.tickets[it] }
            if (socketId.isNullOrBlank() || channel == null || ticket == null || ticket.owner != call.account.login) {
                Replies.error(403, "This action is unauthorized.")
            } else {
                val token = "$APP_KEY:" + sha256("$socketId:$channel:${state.newToken()}")
                support.grants["$socketId:$channel"] = token
                support.grantSessions["$socketId:$channel"] = call.session
                Replies.reply(200, buildJsonObject { put("auth", token) })
            }
        }

        // An attachment's file, as uploaded; its address is all it takes, as an image loader asks for it.
        routes.get("support/attachments/{id}/{name}", needsToken = false) { call ->
            val (name, bytes) = support.uploads[call.params["id"]] ?: return@get Replies.error(404, "Not found.")
            val type = java.net.URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
            MockResponse().setHeader("Content-Type", type).setBody(okio.Buffer().write(bytes))
        }

        // The support chat socket.
        routes.get("app/$APP_KEY", needsToken = false) { _ ->
            MockResponse().withWebSocketUpgrade(SupportSocket(support, state))
        }
    }

    /** Keeps the files of [form]'s attachments[]; their addresses on this server, by the host the app asked. */
    private fun keep(support: SupportState, call: Call, form: Multipart): List<String> =
        form.files("attachments[]").zip(form.bytes("attachments[]")) { name, bytes ->
            val id = UUID.randomUUID().toString()
            support.uploads[id] = name to bytes
            "http://${call.request.getHeader("Host")}/support/attachments/$id/".toHttpUrl().newBuilder().addPathSegment(name).build().toString()
        }

    /** Adds a message to [ticket] and sends it to the sockets on the ticket's channel but [writer]'s. */
    fun add(support: SupportState, ticket: Ticket, text: String?, files: List<String>, writer: Session?): TicketMessage {
        val message = TicketMessage(support.nextMessageId++, true, text, files, OffsetDateTime.now())
        ticket.messages.add(message)
        val channel = "private-ticket.${ticket.uuid}"
        val event = buildJsonObject {
            put("event", "ticket.message")
            put("channel", channel)
            put("data", messageJson(message).toString())
        }.toString()
        support.subscribers[channel]?.filter { support.socketSessions[it] !== writer }?.forEach { it.send(event) }
        return message
    }

    private fun ticketOf(support: SupportState, call: Call, uuid: String?): Ticket {
        val ticket = uuid?.let { support.tickets[it] }
        if (ticket == null || ticket.owner != call.account.login) throw BadRequest("Ticket not found.")
        return ticket
    }

    /** One page of [all] after [cursor] (the 1-based page number as text; null for the first). */
    private fun <T> page(all: List<T>, cursor: String?): Pair<List<T>, JsonObject> {
        val page = cursor?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val items = all.drop((page - 1) * PAGE).take(PAGE)
        val hasNext = all.size > page * PAGE
        return items to buildJsonObject {
            put("page", page)
            put("per_page", PAGE)
            put("has_next", hasNext)
            put("next_cursor", if (hasNext) JsonPrimitive((page + 1).toString()) else JsonNull)
            put("total", all.size)
            put("previous_cursor", if (page > 1) JsonPrimitive((page - 1).toString()) else JsonNull)
        }
    }

    private fun reply(items: List<JsonElement>, pagination: JsonObject): MockResponse =
        Replies.ok(buildJsonObject {
            put("items", JsonArray(items))
            put("pagination", pagination)
        })

    fun ticketJson(ticket: Ticket): JsonObject = buildJsonObject {
        put("id", ticket.uuid)
        put("title", ticket.title)
        put("status", ticket.status)
        put("last_message", ticket.messages.lastOrNull()?.let { messageJson(it) } ?: JsonNull)
        put("created_at", ticket.created.toString())
        put("unread_count", ticket.messages.count { !it.read })
    }

    fun messageJson(message: TicketMessage): JsonObject = buildJsonObject {
        put("id", message.id)
        put("message", message.text?.let { JsonPrimitive(it) } ?: JsonNull)
        put("attachments", buildJsonObject {
            put("images", buildJsonArray { message.files.filter { isImage(it) }.forEach { add(JsonPrimitive(it)) } })
            put("files", buildJsonArray { message.files.filterNot { isImage(it) }.forEach { add(JsonPrimitive(it)) } })
        })
        put("is_me", message.fromUser)
        put("is_read", message.read)
        put("created", message.created.toString())
    }

    private fun isImage(name: String) = name.substringAfterLast('.').lowercase() in setOf("jpg", "jpeg", "png", "gif", "webp")

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { String.format("%02x", it) }
}

/**
 * One socket of the support chat: greets with its socket id, subscribes to a private channel when
 * the token matches the one `broadcasting/auth` gave for that socket and channel, answers pings.
 */
class SupportSocket(private val support: SupportState, private val lock: Any) : WebSocketListener() {
    private var socketId = ""

    override fun onOpen(webSocket: WebSocket, response: Response) {
        synchronized(lock) { socketId = support.newSocketId() }
        val data = buildJsonObject {
            put("socket_id", socketId)
            put("activity_timeout", 120)
        }
        webSocket.send(event("pusher:connection_established", data.toString()))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = runCatching { Replies.json.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: return
        when (message["event"]?.jsonPrimitive?.contentOrNull) {
            "pusher:ping" -> webSocket.send(event("pusher:pong", "{}"))
            "pusher:subscribe" -> {
                val data = message["data"] as? JsonObject ?: return
                val channel = data["channel"]?.jsonPrimitive?.contentOrNull ?: return
                val auth = data["auth"]?.jsonPrimitive?.contentOrNull
                synchronized(lock) {
                    if (auth != null && support.grants["$socketId:$channel"] == auth) {
                        support.subscribers.getOrPut(channel) { ArrayList() }.add(webSocket)
                        support.socketSessions[webSocket] = support.grantSessions["$socketId:$channel"]
                        webSocket.send(event("pusher_internal:subscription_succeeded", "{}", channel))
                    } else {
                        webSocket.send(event("pusher:error", "{\"message\":\"Invalid signature\",\"code\":4009}"))
                    }
                }
            }
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop(webSocket)

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(webSocket)

    private fun drop(webSocket: WebSocket) {
        synchronized(lock) { support.subscribers.values.forEach { it.remove(webSocket) }; support.socketSessions.remove(webSocket) }
    }

    private fun event(name: String, data: String, channel: String? = null): String = buildJsonObject {
        put("event", name)
        if (channel != null) put("channel", channel)
        put("data", data)
    }.toString()
}

/** The text fields, file names and files' bytes of a multipart/form-data body. */
class Multipart(
    private val texts: Map<String, String>,
    private val fileNames: Map<String, List<String>>,
    private val fileBytes: Map<String, List<ByteArray>> = emptyMap(),
) {

    fun text(name: String): String? = texts[name]

    fun files(name: String): List<String> = fileNames[name].orEmpty()

    /** The contents of the files under [name], in the order of [files]. */
    fun bytes(name: String): List<ByteArray> = fileBytes[name].orEmpty()

    companion object {
        fun parse(call: Call): Multipart {
            val type = call.request.getHeader("Content-Type").orEmpty()
            val boundary = type.substringAfter("boundary=", "").trim('"')
            if (boundary.isEmpty()) throw BadRequest("A multipart body is required.")
            val texts = HashMap<String, String>()
            val files = HashMap<String, MutableList<String>>()
            val bytes = HashMap<String, MutableList<ByteArray>>()
            // Read byte for byte (ISO-8859-1), so a file's bytes come back whole; texts are UTF-8.
            val body = call.request.body.clone().readString(Charsets.ISO_8859_1)
            fun utf8(latin1: String) = String(latin1.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            for (part in body.split("--$boundary")) {
                val headerEnd = part.indexOf("\r\n\r\n")
                if (headerEnd < 0) continue
                val headers = utf8(part.substring(0, headerEnd))
                val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
                val name = Regex("""name="([^"]*)"""").find(headers)?.groupValues?.get(1) ?: continue
                val fileName = Regex("""filename="([^"]*)"""").find(headers)?.groupValues?.get(1)
                if (fileName != null) {
                    files.getOrPut(name) { ArrayList() }.add(fileName)
                    bytes.getOrPut(name) { ArrayList() }.add(content.toByteArray(Charsets.ISO_8859_1))
                } else texts[name] = utf8(content)
            }
            return Multipart(texts, files, bytes)
        }
    }
}
