// Stub server: the user's notification centre (NotificationApi: the mobile-app list in pages,
// read-all, hide (a notification the app has shown leaves the unread ones), the unread count). The notifications are kept per login; the other areas of
// the stub add them with NotificationRoutes.notify when something happens to the account (the
// support desk when a ticket is closed).
package stubs.server

import java.time.OffsetDateTime
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class Notification(val uuid: String, val title: String, val text: String, val link: String?, val created: OffsetDateTime) {
    var read = false
}

object NotificationRoutes {
    const val PAGE = 20

    /** The notifications of each login, newest last, by server state. */
    private val books: MutableMap<StubState, HashMap<String, MutableList<Notification>>> =
        Collections.synchronizedMap(WeakHashMap())

    private fun bookOf(state: StubState) = books.getOrPut(state) { HashMap() }

    /** Adds a notification for [login]; [link] is the site address it opens (the app's own screen for it, else its browser), if any. */
    fun notify(state: StubState, login: String, title: String, text: String, link: String? = null): Notification =
        synchronized(state) {
            Notification(UUID.randomUUID().toString(), title, text, link, OffsetDateTime.now())
                .also { bookOf(state).getOrPut(login) { ArrayList() }.add(it) }
        }

    internal fun shown(state: StubState, login: String): List<Notification> = bookOf(state)[login].orEmpty()

    fun register(routes: Routes, state: StubState) {
        // ChannelInfoRequest {cursor} -> {result: {items, paginate}}, newest first
        routes.post("v1/user/notifications/mobile-app/list", needsToken = true) { call ->
            val all = shown(state, call.account.login).reversed()
            val page = call.string("cursor")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val items = all.drop((page - 1) * PAGE).take(PAGE)
            val hasMore = all.size > page * PAGE
            val next = if (hasMore) JsonPrimitive((page + 1).toString()) else JsonNull
            Replies.ok(buildJsonObject {
                put("items", JsonArray(items.map(::notificationJson)))
                put("paginate", buildJsonObject {
                    put("current_page", page)
                    put("per_page", PAGE)
                    put("last_page", (all.size + PAGE - 1) / PAGE)
                    put("has_more_pages", hasMore)
                    put("next_page", next)
                    put("next_cursor", next)
                })
            })
        }

        routes.post("v1/user/notifications/read-all", needsToken = true) { call ->
            shown(state, call.account.login).forEach { it.read = true }
            Replies.ok()
        }

        // HideNotificationRequest {uuid}
        routes.post("v1/user/notifications/list/hide", needsToken = true) { call ->
            val notification = shown(state, call.account.login).firstOrNull { it.uuid == call.string("uuid") }
            if (notification == null) {
                Replies.error(422, "Notification not found.")
            } else {
                notification.read = true
                Replies.ok()
            }
        }

        routes.post("v1/user/notifications/list/unread", needsToken = true) { call ->
            Replies.ok(buildJsonObject { put("count", shown(state, call.account.login).count { !it.read }) })
        }
    }

    private fun notificationJson(notification: Notification): JsonObject = buildJsonObject {
        put("uuid", notification.uuid)
        put("title", notification.title)
        put("text", notification.text)
        put("link", notification.link?.let { route ->
            // the app's NotificationLink: the button shows type, text is the address it opens
            buildJsonObject {
                put("text", route)
                put("route", route)
                put("type", "Open")
            }
        } ?: JsonNull)
        put("read", notification.read)
        put("created_at", notification.created.toString())
    }
}
