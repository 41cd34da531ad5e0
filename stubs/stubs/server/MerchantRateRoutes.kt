// Stub server: a merchant project's source of rate (the exchanges it may take its rates from, and
// picking one: MerchantApi's v2/merchant/course-source/list and v1/merchant/course-source/create).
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
    }
}
