// Stub server: the user's notification settings (UserApiService: the list, v1/user/setting/
// notification/list, and saving one transport of one setting, .../save {key, status, transport}).
// One bot delivers the Telegram messages; the settings come in categories, each setting with its
// transports (email, push, telegram) on or off. What a user saves is kept per login, so the list
// shows it again; Telegram can't be turned on while the bot is not connected.
package stubs.server

import java.util.Collections
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object NotificationSettingsRoutes {
    class Setting(val key: String, val title: String, val description: String)

    class Category(val key: String, val title: String, val settings: List<Setting>)

    val TRANSPORTS = listOf("email", "push", "telegram")

    val CATEGORIES = listOf(
        Category(
            "security", "Security", listOf(
                Setting("sign_in", "Sign-in to the account", "A new sign-in to your account"),
                Setting("password_change", "Password change", "The account's password was changed"),
            )
        ),
        Category(
            "wallet", "Wallet", listOf(
                Setting("deposit", "Deposits", "Funds arrived in a wallet"),
                Setting("withdrawal", "Withdrawals", "A withdrawal was sent"),
            )
        ),
    )

    /** Transports that are on, by setting key, per login; a new account has e-mail and push on. */
    private val books: MutableMap<StubState, HashMap<String, HashMap<String, MutableSet<String>>>> =
        Collections.synchronizedMap(WeakHashMap())

    fun enabled(state: StubState, login: String): HashMap<String, MutableSet<String>> = synchronized(state) {
        books.getOrPut(state) { HashMap() }.getOrPut(login) {
            HashMap(CATEGORIES.flatMap { it.settings }.associate { it.key to mutableSetOf("email", "push") })
        }
    }

    fun register(routes: Routes, state: StubState) {
        routes.post("v1/user/setting/notification/list", needsToken = true) { call ->
            val on = enabled(state, call.account.login)
            // SettingsNotificationsResponse reads its state as a string.
            Replies.reply(200, buildJsonObject {
                put("state", "1")
                put("result", JsonArray(listOf(buildJsonObject {
                put("bot", buildJsonObject {
                    put("id", "1")
                    put("title", "Account bot")
                    put("description", "Sends the account's notifications to Telegram")
                    put("username", "account_bot")
                    put("link", "https://t.me/account_bot")
                    put("is_connected", false)
                })
                put("categories", JsonArray(CATEGORIES.map { category -> categoryJson(category, on) }))
            })))
            })
        }

        // ChangeNotificationsSettingRequest {key, status, transport}
        routes.post("v1/user/setting/notification/save", needsToken = true) { call ->
            val key = call.string("key")
            val transport = call.string("transport")
            val status = call.string("status")?.toBooleanStrictOrNull()
            val on = enabled(state, call.account.login)
            synchronized(state) {
                val transports = key?.let { on[it] }
                if (transports == null || transport !in TRANSPORTS || status == null) {
                    Replies.error(422, "Unknown notification setting.")
                } else if (status && transport == "telegram") {
                    // the account's bot is never connected here (the list says so): nothing to send through
                    Replies.error(422, "Connect the account bot in Telegram first.")
                } else {
                    if (status) transports.add(transport!!) else transports.remove(transport)
                    Replies.ok()
                }
            }
        }
    }

    private fun categoryJson(category: Category, on: Map<String, Set<String>>): JsonObject = buildJsonObject {
        put("category", category.key)
        put("category_title", category.title)
        put("settings", JsonArray(category.settings.map { setting ->
            buildJsonObject {
                put("key", setting.key)
                put("title", setting.title)
                put("description", setting.description)
                put("transports", JsonArray(TRANSPORTS.map { transport ->
                    buildJsonObject {
                        put("type", transport)
                        put("is_active", transport in on[setting.key].orEmpty())
                        put("is_disabled", false)
                    }
                }))
            }
        }))
    }
}
