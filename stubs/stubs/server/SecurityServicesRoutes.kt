// Stub server: the security services, which confirmation methods (transports) confirm which
// operations (UserApiService): the list (v2/user/security-services/list: the services in groups,
// each with its transports on or off, and the transports' titles), a change of one transport of one
// service (v1/user/security-services/change {active, service, transport}), which first asks for an
// e-mailed code (MerchantRoutes.ask), and the code check (v1/user/security-services/check-code),
// which then makes the change. Kept per login; a new account has e-mail on for every service. A
// transport the account lacks (no phone, no authenticator app) is locked; a service keeps between
// its min and max counts of transports on.
package stubs.server

import java.util.Collections
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object SecurityServicesRoutes {
    class Service(val code: String, val name: String, val minCount: Int, val maxCount: Int)

    class Group(val key: String, val name: String, val services: List<Service>)

    /** The transports by type, with their titles. */
    val TRANSPORTS = linkedMapOf("email" to "Email", "phone" to "SMS", "google2fa" to "Google Authenticator")

    val GROUPS = listOf(
        Group("account", "Account", listOf(Service("login", "Signing in", 1, 2), Service("security", "Changing security settings", 1, 3))),
        Group("funds", "Funds", listOf(Service("withdraw", "Sending funds", 1, 3))),
    )

    /** Transports that are on, by service code, per login. */
    private val books: MutableMap<StubState, HashMap<String, HashMap<String, MutableSet<String>>>> =
        Collections.synchronizedMap(WeakHashMap())

    fun enabled(state: StubState, login: String): HashMap<String, MutableSet<String>> = synchronized(state) {
        books.getOrPut(state) { HashMap() }.getOrPut(login) {
            HashMap(GROUPS.flatMap { it.services }.associate { it.code to mutableSetOf("email") })
        }
    }

    private fun locked(account: Account, transport: String) =
        (transport == "phone" && account.phone == null) || (transport == "google2fa" && account.google2faSecret == null)

    fun register(routes: Routes, state: StubState) {
        routes.post("v2/user/security-services/list", needsToken = true) { call ->
            val on = enabled(state, call.account.login)
            synchronized(state) {
                Replies.ok(buildJsonObject {
                    put("services", JsonArray(GROUPS.map { group ->
                        buildJsonObject {
                            put("group", group.key)
                            put("groupname", group.name)
                            put("list", JsonArray(group.services.map { service ->
                                buildJsonObject {
                                    put("code", service.code)
                                    put("name", service.name)
                                    put("min_count", service.minCount)
                                    put("max_count", service.maxCount)
                                    put("sort_priority", 0)
                                    put("transports", JsonArray(TRANSPORTS.keys.map { transport ->
                                        buildJsonObject {
                                            put("type", transport)
                                            put("is_active", transport in on[service.code].orEmpty())
                                            put("is_disabled", locked(call.account, transport))
                                            put("is_require", false)
                                        }
                                    }))
                                }
                            }))
                        }
                    }))
                    put("transports", JsonArray(TRANSPORTS.map { (type, title) ->
                        buildJsonObject {
                            put("type", type)
                            put("title", title)
                        }
                    }))
                })
            }
        }

        // ChangeSecurityServiceRequest {active, service, transport}
        routes.post("v1/user/security-services/change", needsToken = true) { call ->
            val code = call.string("service")
            val transport = call.string("transport")
            val active = call.string("active")?.toBooleanStrictOrNull()
            val service = GROUPS.flatMap { it.services }.firstOrNull { it.code == code }
            val on = enabled(state, call.account.login)
            synchronized(state) {
                val transports = code?.let { on[it] }
                when {
                    service == null || transports == null || transport == null || transport !in TRANSPORTS || active == null ->
                        Replies.error(422, "Unknown security service.")
                    locked(call.account, transport) -> Replies.error(422, "This confirmation method is not set up.")
                    (if (active) transports + transport else transports - transport).size !in service.minCount..service.maxCount ->
                        Replies.error(422, "${service.name} needs from ${service.minCount} to ${service.maxCount} confirmation methods.")
                    else -> MerchantRoutes.ask(call, state) {
                        synchronized(state) { if (active) transports.add(transport) else transports.remove(transport) }
                        Replies.ok()
                    }
                }
            }
        }

        // CodeConfirmationRequest {confirm: [{payload, code}]}: the change asked for runs.
        routes.post("v1/user/security-services/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }
    }
}
