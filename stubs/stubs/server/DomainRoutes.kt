// Stub server: confirming a merchant project's domain (MerchantApi's verify-domain paths). The keys
// are the ways to prove the site is the merchant's (a DNS TXT record, an HTML file, a meta tag),
// each derived from the project; the check looks whether the site shows the key (kept as the merchant's
// domainKeyFound): a site on this machine is fetched, any other (and a DNS record) can't be reached here
// and reads as not found; the confirmation records the way it was sent with.
package stubs.server

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object DomainRoutes {

    fun register(routes: Routes, state: StubState) {
        val book = state.merchants

        // {merchant_uuid} -> MerchantVerifyDomainKeysResponse {state, result: [{verification_type, content, is_enabled}]}
        routes.post("v1/merchant/settings/verify-domain/keys", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.field("merchant_uuid"))
                ?: return@post Replies.error(404, "Not found.")
            val token = merchant.uuid.replace("-", "")
            Replies.ok(JsonArray(listOf(
                buildJsonObject { put("verification_type", "dns"); put("content", "site-verification=$token"); put("is_enabled", true) },
                buildJsonObject {
                    put("verification_type", "file_html")
                    putJsonObject("content") {
                        put("url", "${merchant.url.orEmpty().trimEnd('/')}/verification/$token.html")
                        put("file", "/$token.html")
                    }
                    put("is_enabled", true)
                },
                buildJsonObject { put("verification_type", "meta"); put("content", "<meta name=\"site-verification\" content=\"$token\">"); put("is_enabled", true) },
            )))
        }

        // {merchant_uuid, verification_type} -> {state, result: whether the site shows the key}
        routes.post("v1/merchant/settings/verify-domain/check", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.field("merchant_uuid"))
                ?: return@post Replies.error(404, "Not found.")
            if (call.field("verification_type").isNullOrEmpty()) {
                return@post Replies.error(422, "The verification type field is required.", mapOf("verification_type" to "The verification type field is required."))
            }
            merchant.domainKeyFound = siteShowsKey(merchant, call.field("verification_type"))
            Replies.ok(JsonPrimitive(merchant.domainKeyFound))
        }

        // JSON {merchant_uuid, verification_type} -> {state: 1}; 422 while the site does not show the key
        routes.post("v1/merchant/settings/verify-domain/confirm", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, (call.json["merchant_uuid"] as? JsonPrimitive)?.contentOrNull)
                ?: return@post Replies.error(404, "Not found.")
            if (!merchant.domainKeyFound) return@post Replies.error(422, "The domain is not verified.")
            merchant.domainConfirmationType = (call.json["verification_type"] as? JsonPrimitive)?.contentOrNull
            Replies.ok()
        }
    }

    /**
     * Whether the project's site shows its key of [type]: the HTML file at its path holding the key, or the
     * site's page with the meta tag. Only a site on this machine (host 127.0.0.1 or localhost) is fetched;
     * any other, and a DNS record, can't be reached here and read as not found.
     */
    private fun siteShowsKey(merchant: Merchant, type: String?): Boolean {
        val site = merchant.url?.trimEnd('/') ?: return false
        val token = merchant.uuid.replace("-", "")
        if (runCatching { URL(site).host }.getOrNull() !in setOf("127.0.0.1", "localhost")) return false
        val page = when (type) { "file_html" -> "$site/$token.html"; "meta" -> site; else -> return false }
        val body = runCatching {
            (URL(page).openConnection() as HttpURLConnection).run {
                connectTimeout = 2000; readTimeout = 2000
                (if (responseCode == 200) inputStream.bufferedReader().readText() else "").also { disconnect() }
            }
        }.getOrDefault("")
        return if (type == "meta") Regex("<meta\\s+name=\"site-verification\"\\s+content=\"$token\"").containsMatchIn(body) else token in body
    }
}
