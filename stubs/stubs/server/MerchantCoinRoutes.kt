// Stub server: a merchant project's accepted coins (MerchantApi: switch one coin; the discount or
// commission of one coin or of all). Acts on the project's currencies and discounts in
// StubState.merchants (MerchantBook); currencies/info (MerchantRoutes) reads them back.
package stubs.server

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object MerchantCoinRoutes {

    /** The network a coin of the project is taken on: the first one its fees name. */
    fun network(merchant: Merchant, code: String): String =
        merchant.commissions.keys.firstOrNull { it.first == code }?.second ?: code

    fun register(routes: Routes, state: StubState) {
        val book = state.merchants

        // JSON {merchant, currency_code, network_code, is_enabled} -> {state: 1}
        routes.post("v1/merchant/settings/payments/currencies/set", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.string("merchant"))
                ?: return@post notFound()
            val code = call.string("currency_code")
            val enabled = (call.json["is_enabled"] as? JsonPrimitive)?.booleanOrNull
            if (code == null || code !in merchant.currencies || network(merchant, code) != call.string("network_code") || enabled == null) {
                return@post Replies.error(422, "The currency was not found.", mapOf("currency_code" to "The currency was not found."))
            }
            merchant.currencies[code] = enabled
            Replies.reply(200, buildJsonObject { put("state", 1) })
        }

        // JSON {merchant, discount_percent} -> {state: 1}: one discount (above zero) or commission (below
        // zero) on every coin
        routes.post("v1/merchant/settings/payments/currencies/set-all", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.string("merchant"))
                ?: return@post notFound()
            val percent = call.string("discount_percent")?.toBigDecimalOrNull()
                ?: return@post Replies.error(422, "The discount percent field is required.", mapOf("discount_percent" to "The discount percent field is required."))
            merchant.currencies.keys.forEach { merchant.discounts[it] = percent.stripTrailingZeros().toPlainString() }
            Replies.reply(200, buildJsonObject { put("state", 1) })
        }

        // JSON {merchant, currency, network, discount_percent} -> {state: 1}: a discount (above zero) or
        // a commission (below zero) on one coin
        routes.post("v1/merchant/settings/payments/currencies/set-discount", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.string("merchant"))
                ?: return@post notFound()
            val code = call.string("currency")
            val percent = call.string("discount_percent")?.toBigDecimalOrNull()
            if (code == null || code !in merchant.currencies || network(merchant, code) != call.string("network")) {
                return@post Replies.error(422, "The currency was not found.", mapOf("currency" to "The currency was not found."))
            }
            if (percent == null) {
                return@post Replies.error(422, "The discount percent field is required.", mapOf("discount_percent" to "The discount percent field is required."))
            }
            merchant.discounts[code] = percent.stripTrailingZeros().toPlainString()
            Replies.reply(200, buildJsonObject { put("state", 1) })
        }
    }


    private fun notFound() = Replies.error(404, "The merchant was not found.", mapOf("uuid" to "The merchant was not found."))
}
