// Stub server: merchant projects (ApiCallService: list, create, delete with a code; MerchantApi:
// the general settings, the info, accepted coins and convert pairs of the settings hub,
// regenerating the payment secret with a code, the payment accuracy; ApiService: the payment
// form's branding, read and set). Everything acts on StubState.merchants (MerchantBook); a
// confirmation is the same shape as the other areas' ({state, check, result: [ItemDto]}, then a
// CodeConfirmationRequest {confirm: [{type, code, payload}]}).
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse

object MerchantRoutes {

    fun register(routes: Routes, state: StubState) {
        val book = state.merchants

        // -> MerchantsResponse {state, result: [MerchantDto]} (MerchantsResponse reads its state as a string)
        routes.post("v1/merchant/list", needsToken = true) { call ->
            Replies.reply(200, buildJsonObject {
                put("state", "1")
                put("result", JsonArray(book.merchants(call.account.login).map { json(it, state) }))
            })
        }

        // {name} -> CreateNewMerchantResponse {state, result: MerchantDto}; 422 {errors: {name: [...]}}
        routes.post("v1/merchant/create", needsToken = true) { call ->
            val name = call.field("name")?.trim()
            when {
                name.isNullOrEmpty() -> Replies.error(422, "The name field is required.", mapOf("name" to "The name field is required."))
                name.length > 50 -> Replies.error(422, "The name may not be greater than 50 characters.", mapOf("name" to "The name may not be greater than 50 characters."))
                book.merchants(call.account.login).any { it.name.equals(name, ignoreCase = true) } ->
                    Replies.error(422, "The name has already been taken.", mapOf("name" to "The name has already been taken."))
                // a merchant made from its name alone has no project yet (its site and integration type come with it)
                else -> Replies.ok(json(book.create(call.account.login, name).also { it.hasProject = false }, state))
            }
        }

        // {uuid} -> MerchantCommissionResponse {state, result: [{currency_code, network_code, commission}]}
        routes.post("v1/merchant/commission", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.field("uuid"))
                ?: return@post notFound()
            Replies.ok(JsonArray(merchant.commissions.map { (key, percent) ->
                buildJsonObject { put("currency_code", key.first); put("network_code", key.second); put("commission", percent) }
            }))
        }

        // {uuid} -> the confirmations asked for; the project goes once the code passes (check-code -> {})
        routes.post("v1/merchant/delete/create-request", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.field("uuid"))
                ?: return@post notFound()
            ask(call, state) {
                book.merchants.remove(merchant)
                Replies.reply(200, buildJsonObject { put("state", 1) })
            }
        }
        routes.post("v1/merchant/delete/check-code", needsToken = true) { call -> checkCode(call, state) }

        // {uuid} -> the confirmations asked for; once the code passes, a new secret: {state, result: {payload}}
        routes.post("v1/merchant/payment/api-key/regenerate", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.field("uuid"))
                ?: return@post notFound()
            ask(call, state) {
                merchant.secretKey = state.newToken()
                Replies.ok(buildJsonObject { put("payload", merchant.secretKey) })
            }
        }
        routes.post("v1/merchant/payment/api-key/regenerate/check-code", needsToken = true) { call -> checkCode(call, state) }

        // JSON {uuid, project_name, project_type, project_url} -> {state: 1}: the merchant's project is set up,
        // gets its API key and is reviewed (active); 422 without a name or URL
        routes.post("v1/merchant/project/create", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, (call.json["uuid"] as? JsonPrimitive)?.contentOrNull)
                ?: return@post notFound()
            val name = (call.json["project_name"] as? JsonPrimitive)?.contentOrNull
            val url = (call.json["project_url"] as? JsonPrimitive)?.contentOrNull
            if (name.isNullOrBlank() || url.isNullOrBlank()) return@post Replies.error(422, "The project name and URL are required.")
            merchant.name = name
            merchant.url = url
            merchant.projectType = (call.json["project_type"] as? JsonPrimitive)?.contentOrNull
            merchant.apiKey = java.util.UUID.randomUUID().toString()
            merchant.hasProject = true
            // the stub's review: a project set up with its name and site passes at once (payment links open)
            merchant.projectStatus = "active"
            Replies.ok()
        }

        // {merchant_uuid} -> MerchantGeneralSettingsResponse {state, result: MerchantResult}: the project's
        // general settings (name, status, the coins it accepts, its payment API key and its mask, the payout key's mask)
        routes.post("v1/merchant/settings/api-integration", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.field("merchant_uuid"))
                ?: return@post notFound()
            Replies.ok(buildJsonObject {
                put("uuid", merchant.uuid)
                put("name", merchant.name)
                put("status", merchant.projectStatus)
                put("count_commission", merchant.commissions.size)
                put("total_available_coins", merchant.commissions.keys.map { it.first }.distinct().size)
                // A merchant without a project has no key yet (the app then offers to create the project).
                if (merchant.hasProject) {
                    put("api_payment_key", merchant.apiKey)
                    put("api_payment_key_mask", merchant.apiKey.take(4) + "*".repeat(8) + merchant.apiKey.takeLast(4))
                }
                // the account's payout API key (WhitelistRoutes' payout token), once it has one
                state.whitelists[call.account.login]?.payoutToken?.let { put("api_payout_key_mask", it.take(4) + "*".repeat(8) + it.takeLast(4)) }
                put("url", merchant.url)
            })
        }

        // {uuid} -> MerchantInfoResponse {result: MerchantInfo}: the project's rate source and payment accuracy
        routes.post("v1/merchant/info", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.field("uuid"))
                ?: return@post notFound()
            Replies.ok(buildJsonObject {
                put("uuid", merchant.uuid)
                put("name", merchant.name)
                put("merchant_status", merchant.projectStatus)
                put("project_name", merchant.name)
                put("accuracy_payment_percent", merchant.accuracyPaymentPercent)
                put("course_source", merchant.courseSource)
                put("course_source_name", merchant.courseSourceName)
                put("is_payment_check_aml", false)
            })
        }

        // {merchant_uuid} -> MerchantPaymentsCurrenciesInfoResponse {result: {currencies (each on its first network), max_discount, max_commission}}
        routes.post("v1/merchant/settings/payments/currencies/info", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.field("merchant_uuid"))
                ?: return@post notFound()
            Replies.ok(buildJsonObject {
                put("currencies", JsonArray(merchant.currencies.map { (code, enabled) ->
                    buildJsonObject {
                        put("currency_code", code); put("network_code", MerchantCoinRoutes.network(merchant, code))
                        put("is_enabled", enabled); put("discount", merchant.discounts[code] ?: "0")
                    }
                }))
                put("max_discount", "10")
                put("max_commission", "5")
            })
        }

        // JSON {uuid, accuracy_payment_percent} -> {state: 1}: the under/over-payment the project accepts
        routes.post("v1/merchant/accuracy-payment", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, (call.json["uuid"] as? JsonPrimitive)?.contentOrNull)
                ?: return@post notFound()
            val percent = (call.json["accuracy_payment_percent"] as? JsonPrimitive)?.contentOrNull?.toBigDecimalOrNull()
                ?: return@post Replies.error(422, "The accuracy payment percent field is required.", mapOf("accuracy_payment_percent" to "The accuracy payment percent field is required."))
            merchant.accuracyPaymentPercent = percent.stripTrailingZeros().toPlainString()
            Replies.reply(200, buildJsonObject { put("state", 1) })
        }

        // {uuid} -> MerchantBrandingResponse {result: {name, is_enabled, icon_default, icon_light, icon_dark}}
        routes.post("v1/merchant/settings/branding", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.field("uuid"))
                ?: return@post notFound()
            Replies.ok(buildJsonObject {
                put("name", merchant.brandName)
                put("is_enabled", merchant.brandingEnabled)
                put("icon_default", merchant.iconDefault)
                put("icon_light", merchant.iconLight)
                put("icon_dark", merchant.iconDark)
            })
        }

        // multipart name, uuid, is_enabled, icon_default?, icon_light?, icon_dark?, is_url -> {state: 1};
        // an icon left out (and a blank name) keeps the one set before; uploaded files are kept by name.
        routes.post("v1/merchant/settings/branding/set", needsToken = true) { call ->
            val form = Multipart.parse(call)
            val merchant = book.merchant(call.account.login, form.text("uuid"))
                ?: return@post notFound()
            val isUrl = form.text("is_url") == "1"
            fun icon(name: String): String? = if (isUrl) form.text(name) else form.files(name).firstOrNull()
            merchant.brandingEnabled = form.text("is_enabled") == "1"
            form.text("name")?.takeIf { it.isNotBlank() }?.let { merchant.brandName = it }
            icon("icon_default")?.let { merchant.iconDefault = it }
            icon("icon_light")?.let { merchant.iconLight = it }
            icon("icon_dark")?.let { merchant.iconDark = it }
            Replies.reply(200, buildJsonObject { put("state", 1) })
        }
    }

    /** A merchant with its turnover in US dollars: its paid payments of today, of this month and of all time (UTC). */
    fun json(merchant: Merchant, state: StubState): JsonObject = buildJsonObject {
        put("uuid", merchant.uuid)
        put("id", merchant.id)
        put("name", merchant.name)
        put("status", merchant.projectStatus)
        put("project_status", merchant.projectStatus)
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
        val paid = state.merchants.payments.filter { it.merchant === merchant && it.status == "paid" }
        fun usd(since: java.time.LocalDate?) = paid.filter { since == null || !it.createdAt.withZoneSameInstant(java.time.ZoneOffset.UTC).toLocalDate().isBefore(since) }
            .fold(java.math.BigDecimal.ZERO) { sum, it ->
                sum + it.amount.multiply(state.wallets.usdRate(it.currency) ?: java.math.BigDecimal.ZERO)
            }.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
        putJsonObject("turnover") {
            listOf("today" to today, "month" to today.withDayOfMonth(1), "total" to null).forEach { (period, since) ->
                putJsonObject(period) { put("amount", usd(since)); put("currency_code", "USD"); put("currency_symbol", "$") }
            }
        }
        putJsonObject("percentage_difference") { put("day", "0"); put("month", "0") }
    }

    private fun notFound() = Replies.error(404, "The merchant was not found.", mapOf("uuid" to "The merchant was not found."))

    /** Sends the account a code for [action] and answers with the confirmation to enter it in. */
    fun ask(call: Call, state: StubState, action: () -> MockResponse): MockResponse {
        val login = call.account.login
        val pending = PendingAction(login, state.newToken(), state.newCode(), action)
        state.merchants.pending[pending.payload] = pending
        state.lastCodes[login] = pending.code
        return Replies.askCode(call.account.channel, login, pending.payload, resendable = false)
    }

    /** Runs the action whose payload and code the request gives (in its [entries] list); 422 for a missing or wrong code. */
    fun checkCode(call: Call, state: StubState, entries: String = "confirm"): MockResponse {
        val (payload, code, type) = sentEntry(call, entries)
        val pending = state.merchants.pending[payload]?.takeIf { it.login == call.account.login }
        return codeRefusal(pending?.code, code, type) ?: run {
            state.merchants.pending.remove(pending!!.payload)
            pending.run()
        }
    }

    /** The payload, the code (trimmed) and the type (email, phone …: the entry a refusal is for) of the first entry of the request's [entries] list. */
    fun sentEntry(call: Call, entries: String = "confirm"): Triple<String?, String?, String?> {
        val entry = (call.json[entries] as? JsonArray)?.firstOrNull() as? JsonObject
        val field = { name: String -> (entry?.get(name) as? JsonPrimitive)?.contentOrNull }
        return Triple(field("payload"), field("code")?.trim(), field("type"))
    }

    /** 422 for a [code] that is missing or not the [sent] one (null: none is waiting under its payload), under the entry's [type]; null when it passes. */
    fun codeRefusal(sent: String?, code: String?, type: String?): MockResponse? = when {
        sent == null -> Replies.codeError(type, "The code has expired.")
        code.isNullOrEmpty() -> Replies.codeError(type, "The code field is required.")
        code != sent -> Replies.codeError(type, "The code is invalid.")
        else -> null
    }
}
