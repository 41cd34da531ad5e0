// Stub server: the account's whitelists (WhitelistApi): IP addresses allowed to use the API and
// withdrawal addresses, each list switched on or off; adding, deleting and switching wait for a
// confirmation code (MerchantRoutes.ask/checkCode). The trusted addresses (those the account's
// confirmed payouts went to, PayoutBook), listed page by page and taken off one by one. Also the account's payout API key, made anew
// once its code passes. State: StubState.whitelists.
package stubs.server

import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

class WhitelistedAddress(val uuid: String, val address: String, val network: String, val currency: String)

class Whitelists {
    var ipEnabled = false
    var addressEnabled = false
    val ips = ArrayList<String>()
    val addresses = ArrayList<WhitelistedAddress>()
    /** The payout API key last made; a new one replaces it. */
    var payoutToken: String? = null
}

object WhitelistRoutes {

    private const val TRUSTED_PAGE = 20

    private val ipv4 = Regex("""((25[0-5]|2[0-4]\d|1\d\d|[1-9]?\d)\.){3}(25[0-5]|2[0-4]\d|1\d\d|[1-9]?\d)""")

    fun register(routes: Routes, state: StubState) {
        fun lists(call: Call) = state.whitelists.getOrPut(call.account.login) { Whitelists() }
        val done = { Replies.reply(200, buildJsonObject { put("state", 1) }) }

        // -> WhitelistIpList {state, result: {is_enabled, items: [ip]}}
        routes.post("v1/user/whitelist/ip/list", needsToken = true) { call ->
            val lists = lists(call)
            Replies.ok(buildJsonObject { put("is_enabled", lists.ipEnabled); put("items", JsonArray(lists.ips.map { JsonPrimitive(it) })) })
        }

        // {ip} -> the confirmations asked for; the address is added once the code passes
        routes.post("v1/user/whitelist/ip/create", needsToken = true) { call ->
            val ip = call.field("ip")?.trim().orEmpty()
            val lists = lists(call)
            when {
                !ipv4.matches(ip) && !(ip.contains(':') && runCatching { java.net.Inet6Address.getByName(ip) }.isSuccess) ->
                    Replies.error(422, "The ip must be a valid IP address.", mapOf("ip" to "The ip must be a valid IP address."))
                ip in lists.ips -> Replies.error(422, "The ip is already in the whitelist.", mapOf("ip" to "The ip is already in the whitelist."))
                else -> MerchantRoutes.ask(call, state) { lists.ips.add(ip); done() }
            }
        }
        routes.post("v1/user/whitelist/ip/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }

        // {ip} -> the confirmations asked for; the address goes once the code passes
        routes.post("v1/user/whitelist/ip/delete", needsToken = true) { call ->
            val ip = call.field("ip")
            val lists = lists(call)
            if (ip !in lists.ips) Replies.error(404, "The ip is not in the whitelist.", mapOf("ip" to "The ip is not in the whitelist."))
            else MerchantRoutes.ask(call, state) { lists.ips.remove(ip); done() }
        }
        routes.post("v1/user/whitelist/ip/delete/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }

        // -> WhitelistAddressList {state, result: {is_enabled, items: [{uuid, address, network}]}}
        routes.post("v1/user/whitelist/address/list", needsToken = true) { call ->
            val lists = lists(call)
            Replies.ok(buildJsonObject {
                put("is_enabled", lists.addressEnabled)
                put("items", JsonArray(lists.addresses.map { buildJsonObject { put("uuid", it.uuid); put("address", it.address); put("network", it.network) } }))
            })
        }

        // AddWhitelistManagementAddressRequest {address, currency_code, network} -> the confirmations asked for
        routes.post("v1/user/whitelist/address/create", needsToken = true) { call ->
            val address = call.string("address")?.trim().orEmpty()
            val currency = call.string("currency_code")?.uppercase()
            val network = call.string("network")?.uppercase()
            val shape = state.payouts.networks[currency]?.firstOrNull { it.code == network }?.address
            when {
                shape == null -> Replies.error(422, "The network is not supported.", mapOf("network" to "The network is not supported."))
                !shape.matches(address) -> Replies.error(422, "The address is invalid.", mapOf("address" to "The address is invalid."))
                else -> MerchantRoutes.ask(call, state) {
                    lists(call).addresses.add(WhitelistedAddress(UUID.randomUUID().toString(), address, network!!, currency!!)); done()
                }
            }
        }
        routes.post("v1/user/whitelist/address/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }

        // {uuid} (form) -> the confirmations asked for; the whitelisted address goes once the code passes.
        // A trusted address's id (see trusted-address/list) takes it off the trusted list at once (no confirmations).
        routes.post("v1/user/trusted-address/delete", needsToken = true) { call ->
            val uuid = call.field("uuid")
            val lists = lists(call)
            val address = lists.addresses.firstOrNull { it.uuid == uuid }
            val trusted = state.payouts.trusted(call.account.login).firstOrNull { it.uuid == uuid }
            if (address == null && trusted != null) {
                state.payouts.untrusted.getOrPut(call.account.login) { HashSet() }.add(trusted.address)
                Replies.ok(JsonArray(emptyList()))
            } else if (address == null) Replies.error(404, "The address is not in the whitelist.", mapOf("uuid" to "The address is not in the whitelist."))
            else MerchantRoutes.ask(call, state) { lists.addresses.remove(address); done() }
        }

        // {cursor} (form, the offset of the page; absent for the first) -> TrustedAddressInfo {state, result: {items:
        // [{id, name, info: {address, label}}], paginate}}: the addresses this account sent a confirmed payout to
        routes.post("v1/user/trusted-address/list", needsToken = true) { call ->
            val all = state.payouts.trusted(call.account.login)
            val from = call.field("cursor")?.toIntOrNull()?.coerceIn(0, all.size) ?: 0
            val page = all.subList(from, minOf(all.size, from + TRUSTED_PAGE))
            val next = from + page.size
            Replies.ok(buildJsonObject {
                put("items", JsonArray(page.map { payout ->
                    buildJsonObject {
                        put("id", payout.uuid)
                        put("name", "${payout.currency} ${payout.network}")
                        put("info", buildJsonObject { put("address", payout.address); put("label", JsonNull) })
                    }
                }))
                put("paginate", buildJsonObject {
                    put("per_page", TRUSTED_PAGE)
                    put("has_more_pages", next < all.size)
                    put("next_cursor", if (next < all.size) JsonPrimitive(next.toString()) else JsonNull)
                })
            })
        }
        routes.post("v1/user/whitelist/address/delete/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }

        // UserSettingsRequest {ip_whitelist, address_whitelist} (1/0, absent = unchanged) -> the confirmations asked for
        routes.post("v1/user/whitelist/switch", needsToken = true) { call ->
            val ip = (call.json["ip_whitelist"] as? JsonPrimitive)?.contentOrNull
            val address = (call.json["address_whitelist"] as? JsonPrimitive)?.contentOrNull
            val lists = lists(call)
            MerchantRoutes.ask(call, state) {
                if (ip != null) lists.ipEnabled = ip == "1"
                if (address != null) lists.addressEnabled = address == "1"
                done()
            }
        }
        routes.post("v1/user/whitelist/switch/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }

        // -> the confirmations asked for; once the code passes the check-code reply gives the new key
        routes.post("v1/user/api/payout-token/create", needsToken = true) { call ->
            val lists = lists(call)
            MerchantRoutes.ask(call, state) {
                val token = state.newToken()
                lists.payoutToken = token
                Replies.ok(JsonPrimitive(token))
            }
        }
        routes.post("v1/user/api/payout-token/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }
    }
}
