// Stub server: a merchant project's invoices (MerchantPaymentApi): creating one by link, marking it
// paid, refunding a paid one and cancelling a recurring payment (each with a code), and its webhook:
// re-sending tells the project's callback URL (a real POST, its answer recorded) and the notification
// history lists every attempt. State: StubState.merchants.payments.
package stubs.server

import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

object PaymentRoutes {

    fun register(routes: Routes, state: StubState) {
        val book = state.merchants

        fun payment(call: Call) = book.payments.firstOrNull {
            it.uuid == call.field("merchant_payment_uuid") && it.merchant.login == call.account.login
        }

        // CurrenciesResponse {state, result: [TargetCurrencyDto {currency_code, icon_url, icon_url_png}]}: the
        // currencies an invoice may be made in, the wallets' currencies and then the fiat ones. The
        // response's state is a string.
        routes.post("v1/merchant/payment/currencies", needsToken = true) { _ ->
            Replies.reply(200, buildJsonObject {
                put("state", "1")
                put("result", JsonArray((state.wallets.currencies.keys + state.wallets.fiat.keys).map { code ->
                    buildJsonObject {
                        put("currency_code", code)
                        put("icon_url", null as String?)
                        put("icon_url_png", null as String?)
                    }
                }))
            })
        }

        // InvoicePaymentByLinkRequest {merchant, amount, currency, network, order_id, ...} -> {state, result: PaymentDto};
        // order_id is optional (the request's field defaults to null), unique within the merchant when given.
        routes.post("v1/merchant/payment/create", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.string("merchant"))
            val amount = call.string("amount")?.toBigDecimalOrNull()
            val currency = call.string("currency")?.uppercase()
            val orderId = call.string("order_id")?.trim()
            when {
                merchant == null -> Replies.error(404, "The merchant was not found.")
                amount == null || amount.signum() <= 0 -> Replies.error(422, "The amount must be greater than zero.")
                currency == null || currency !in state.wallets.currencies && currency !in state.wallets.fiat ->
                    Replies.error(422, "The selected currency is invalid.")
                !orderId.isNullOrEmpty() && book.payments.any { it.merchant === merchant && it.orderId == orderId } -> Replies.error(422, "The order id has already been taken.")
                else -> {
                    val payment = MerchantPayment(UUID.randomUUID().toString(), merchant, orderId?.takeIf { it.isNotEmpty() }, amount, currency,
                        call.string("network"), null, ZonedDateTime.now(ZoneOffset.UTC))
                    book.payments.add(payment)
                    Replies.ok(json(payment))
                }
            }
        }

        // WalletPaymentsRequest {type, merchant, payment_statuses, date, search, cursor, currency}
        // -> {state, result: {items: [PaymentDto], paginate}}: the account's invoices, newest first, of
        // one merchant when given, filtered by status, currency and order id; all on one page.
        routes.post("v2/merchant/payment/list", needsToken = true) { call ->
            val merchant = call.string("merchant")
            val currency = call.string("currency")?.uppercase()
            val search = call.string("search")?.trim()?.takeIf { it.isNotEmpty() }
            val statuses = (call.json["payment_statuses"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
            val items = book.payments
                .filter { it.merchant.login == call.account.login }
                .filter { merchant == null || it.merchant.uuid == merchant }
                .filter { currency == null || it.currency == currency }
                .filter { search == null || it.orderId.orEmpty().contains(search, ignoreCase = true) }
                .filter { statuses.isNullOrEmpty() || it.status in statuses }
                .sortedByDescending { it.createdAt }
            Replies.ok(buildJsonObject {
                put("items", JsonArray(items.map { json(it) }))
                put("paginate", buildJsonObject {
                    put("per_page", items.size); put("has_more_pages", false)
                    put("next_cursor", null as String?); put("previous_page", null as String?)
                })
            })
        }

        // {merchant_payment_uuid} -> {state, result: PaymentDto} now "paid"
        routes.post("v1/merchant/payment/mark-as-paid", needsToken = true) { call ->
            val payment = payment(call) ?: return@post Replies.error(404, "The payment was not found.")
            if (payment.status == "paid") return@post Replies.error(422, "The invoice is already paid.")
            payment.status = "paid"
            Replies.ok(json(payment))
        }

        // {merchant_payment_uuid}: POSTs the payment to the project's callback URL and records the answer
        routes.post("v1/merchant/payment/re-send", needsToken = true) { call ->
            val payment = payment(call) ?: return@post Replies.error(404, "The payment was not found.")
            val url = payment.urlCallback ?: payment.merchant.callbackUrl
                ?: return@post Replies.error(422, "The merchant has no callback URL.")
            val body = json(payment).toString()
            val code = runCatching {
                (URL(url).openConnection() as HttpURLConnection).run {
                    connectTimeout = 2000; readTimeout = 2000; requestMethod = "POST"; doOutput = true
                    setRequestProperty("Content-Type", "application/json")
                    outputStream.use { it.write(body.toByteArray()) }
                    responseCode.also { disconnect() }
                }
            }.getOrNull()
            payment.notifications.add(WebhookNotification(url, if (code in 200..299) "success" else "error", code, ZonedDateTime.now(ZoneOffset.UTC), body))
            Replies.ok()
        }

        // {uuid} -> {state, result: [{url, status, response_code, created_at, request_body}]}
        routes.post("v1/merchant/payment/notification-history", needsToken = true) { call ->
            val payment = book.payments.firstOrNull { it.uuid == call.field("uuid") && it.merchant.login == call.account.login }
                ?: return@post Replies.error(404, "The payment was not found.")
            Replies.ok(JsonArray(payment.notifications.map {
                buildJsonObject {
                    put("url", it.url); put("status", it.status); put("response_code", it.responseCode)
                    put("created_at", it.createdAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                    put("request_body", it.requestBody)
                }
            }))
        }
    }

    fun json(payment: MerchantPayment): JsonObject = buildJsonObject {
        put("uuid", payment.uuid)
        put("order_id", payment.orderId)
        put("amount", payment.amount.toPlainString())
        put("currency", payment.currency)
        put("status", payment.status)
        put("url", "https://pay.stub/${payment.uuid}")
        put("url_callback", payment.urlCallback ?: payment.merchant.callbackUrl)
        put("created_at", payment.createdAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}
