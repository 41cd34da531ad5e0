// Stub server: a merchant project's source of rate (the exchanges it may take its rates from, and
// picking one: MerchantApi's v2/merchant/course-source/list and v1/merchant/course-source/create),
// and its auto-convert pairs (each accepted coin, the coins its payments may be converted to, which
// are on: v1/merchant/convert/list and v1/merchant/convert/set; the fast auto-convert switches all
// coins into one at once: v1/merchant/user/eligibility).
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object MerchantRateRoutes {

    /** The sources offered: code -> name. */
    private val sources = linkedMapOf("binance" to "Binance", "bybit" to "Bybit", "okx" to "OKX")

    fun register(routes: Routes, state: StubState) {
        val book = state.merchants

        // {uuid} (form) -> MerchantCourseSourceListResponse {result: [{currency_code, icon_url, name}]}
        routes.post("v2/merchant/course-source/list", needsToken = true) { call ->
            book.merchant(call.account.login, call.field("uuid"))
                ?: return@post Replies.error(404, "The merchant was not found.")
            Replies.ok(JsonArray(sources.map { (code, name) ->
                buildJsonObject {
                    put("currency_code", code)
                    put("icon_url", null as String?)
                    put("name", name)
                }
            }))
        }

        // MerchantSelectCourseSourceRequest {course_source, uuid} -> the merchant's source is that one
        routes.post("v1/merchant/course-source/create", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.string("uuid"))
                ?: return@post Replies.error(404, "The merchant was not found.")
            val code = call.string("course_source")
            val name = sources[code]
                ?: return@post Replies.error(422, "Unknown source of rate.", mapOf("course_source" to "Unknown source of rate."))
            merchant.courseSource = code!!
            merchant.courseSourceName = name
            Replies.ok()
        }

        // {merchant} (form) -> MerchantConvertListResponse {result: [CurrencyConvertDto {currency_code,
        // icon_url, to: [ConvertToDto {currency_code, icon_url, is_enabled}]}]}: every accepted coin
        // with the other accepted coins as targets
        routes.post("v1/merchant/convert/list", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.field("merchant"))
                ?: return@post Replies.error(404, "The merchant was not found.")
            val coins = merchant.currencies.filterValues { it }.keys
            Replies.ok(JsonArray(coins.map { from ->
                buildJsonObject {
                    put("currency_code", from)
                    put("icon_url", null as String?)
                    put("to", JsonArray((coins - from).map { to ->
                        buildJsonObject {
                            put("currency_code", to)
                            put("icon_url", null as String?)
                            put("is_enabled", merchant.convertPairs[from]?.contains(to) == true)
                        }
                    }))
                }
            }))
        }

        // MerchantSwitchAutoConvertRequest {from_currency, is_enabled, merchant, to_currency}: converting
        // the from coin's payments to the to coin goes on (into that coin only) or off
        routes.post("v1/merchant/convert/set", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.string("merchant"))
                ?: return@post Replies.error(404, "The merchant was not found.")
            val from = call.string("from_currency")
            val to = call.string("to_currency")
            if (from == null || to == null || merchant.currencies[from] != true || merchant.currencies[to] != true)
                return@post Replies.error(422, "The coin is not accepted.", mapOf("from_currency" to "The coin is not accepted."))
            val targets = merchant.convertPairs.getOrPut(from) { mutableSetOf() }
            if ((call.json["is_enabled"] as? kotlinx.serialization.json.JsonPrimitive)?.content == "true") { targets.clear(); targets.add(to) } else targets.remove(to)
            Replies.ok()
        }

        // RequestData2 {user_uuid (the coin), merchant_uuid, is_eligible}, sent by the fast auto-convert's
        // Apply: every other accepted coin's payments are converted into that coin, or no longer are
        routes.post("v1/merchant/user/eligibility", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.string("merchant_uuid"))
                ?: return@post Replies.error(404, "The merchant was not found.")
            val to = call.string("user_uuid")
            if (to == null || merchant.currencies[to] != true)
                return@post Replies.error(422, "The coin is not accepted.", mapOf("user_uuid" to "The coin is not accepted."))
            val on = call.string("is_eligible") == "true"
            merchant.currencies.filterValues { it }.keys.filter { it != to }.forEach { from ->
                val targets = merchant.convertPairs.getOrPut(from) { mutableSetOf() }
                if (on) { targets.clear(); targets.add(to) } else targets.remove(to)
            }
            Replies.ok()
        }
    }
}
