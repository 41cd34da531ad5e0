// Stub server: a merchant project's payments by link (MerchantPaymentApi): the currencies (with their
// networks) they may be made in; an invoice (a crypto one has an address: coins withdrawn to it pay it,
// arrive), a static wallet (a new address) or a recurring payment (whose first debit is an invoice) made
// by link; marking an invoice paid, refunding a paid one and
// cancelling a recurring payment (each with a code), and its webhook: re-sending tells the project's callback URL (a real POST, its
// answer recorded) and the notification history lists every attempt. State: StubState.merchants.
package stubs.server

import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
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

        // CurrenciesResponse {state, result: [TargetCurrencyDto {currency_code, icon_url, icon_url_png, type_key,
        // networks}]}: the currencies an invoice may be made in, the wallets' currencies ("crypto", with the
        // networks PayoutBook receives them over) and then the fiat ones. The response's state is a string.
        routes.post("v1/merchant/payment/currencies", needsToken = true) { _ ->
            Replies.reply(200, buildJsonObject {
                put("state", "1")
                put("result", JsonArray((state.wallets.currencies.keys + state.wallets.fiat.keys).map { code ->
                    buildJsonObject {
                        put("currency_code", code)
                        put("icon_url", null as String?)
                        put("icon_url_png", null as String?)
                        put("type_key", if (code in state.wallets.fiat) "fiat" else "crypto")
                        if (code !in state.wallets.fiat) put("networks", JsonArray(state.payouts.networks[code].orEmpty().map {
                            buildJsonObject { put("code", it.code); put("name", it.code); put("status", "active") }
                        }))
                    }
                }))
            })
        }

        // StaticPaymentByLinkRequest {currency, merchant, network, order_id} -> {result: StaticPaymentByLinkResponse}:
        // a new address of the currency on that network for the merchant, its payment page at url.
        routes.post("v1/merchant/wallet-address/create", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.string("merchant"))
            val currency = call.string("currency")?.uppercase()
            val network = currency?.let { state.payouts.network(it, call.string("network")) }
            val orderId = call.string("order_id")?.trim()?.takeIf { it.isNotEmpty() }
            when {
                merchant == null -> Replies.error(404, "The merchant was not found.")
                currency == null || currency !in state.wallets.currencies -> Replies.error(422, "The selected currency is invalid.")
                network == null -> Replies.error(422, "The selected network is invalid.")
                orderId != null && book.staticWallets.any { it.merchant === merchant && it.orderId == orderId } ->
                    Replies.error(422, "The order id has already been taken.", mapOf("order_id" to "The order id has already been taken."))
                else -> {
                    val walletUuid = UUID.randomUUID().toString()
                    val address = state.payouts.newAddress(call.account.login, walletUuid, currency, network).address
                    val wallet = StaticWallet(UUID.randomUUID().toString(), walletUuid, merchant, currency, network.code, orderId, address)
                    book.staticWallets.add(wallet)
                    Replies.ok(buildJsonObject {
                        put("uuid", wallet.uuid); put("wallet_uuid", wallet.walletUuid); put("address", wallet.address)
                        put("currency", wallet.currency); put("network", wallet.network); put("order_id", wallet.orderId)
                        put("url", "https://pay.stub/wallet/${wallet.uuid}"); put("turnover", "0"); put("turnover_usd", "0")
                        put("merchant", merchant.uuid)
                    })
                }
            }
        }

        // RecurringPaymentByLinkRequest {merchant_uuid, amount, currency, name, period, ...} -> {state, result: PaymentDto}:
        // the recurrence, whose first debit is an invoice in the merchant's payment list.
        routes.post("v1/merchant/recurrence/create", needsToken = true) { call ->
            val merchant = book.merchant(call.account.login, call.string("merchant_uuid"))
            val amount = call.string("amount")?.toBigDecimalOrNull()
            val currency = call.string("currency")?.uppercase()
            val name = call.string("name")?.trim()
            val period = call.string("period")
            val orderId = call.string("order_id")?.trim()?.takeIf { it.isNotEmpty() }
            when {
                merchant == null -> Replies.error(404, "The merchant was not found.")
                amount == null || amount.signum() <= 0 -> Replies.error(422, "The amount must be greater than zero.", mapOf("amount" to "The amount must be greater than zero."))
                currency == null || currency !in state.wallets.currencies && currency !in state.wallets.fiat ->
                    Replies.error(422, "The selected currency is invalid.")
                name.isNullOrEmpty() -> Replies.error(422, "The name field is required.", mapOf("name" to "The name field is required."))
                period !in listOf("weekly", "monthly", "three_month") -> Replies.error(422, "The selected period is invalid.")
                else -> {
                    val now = ZonedDateTime.now(ZoneOffset.UTC)
                    val recurrence = MerchantRecurrence(UUID.randomUUID().toString(), merchant, name, orderId, amount, currency,
                        period!!, call.string("url_callback"), now)
                    book.recurrences.add(recurrence)
                    book.payments.add(MerchantPayment(UUID.randomUUID().toString(), merchant, orderId, amount, currency,
                        call.string("network"), recurrence.urlCallback, now, recurrence))
                    Replies.ok(json(recurrence))
                }
            }
        }

        // {uuid} of a recurrence -> the confirmations asked for; once the code passes (check-code-cancel) it is
        // cancelled by the merchant.
        routes.post("v1/user/recurrence/cancel", needsToken = true) { call ->
            val recurrence = book.recurrences.firstOrNull { it.uuid == call.string("uuid") && it.merchant.login == call.account.login }
                ?: return@post Replies.error(404, "The recurring payment was not found.")
            if (recurrence.status == "cancel_by_merchant") return@post Replies.error(422, "The recurring payment is already cancelled.")
            MerchantRoutes.ask(call, state) {
                recurrence.status = "cancel_by_merchant"
                Replies.ok(buildJsonObject { put("uuid", recurrence.uuid) })
            }
        }
        routes.post("v1/user/recurrence/check-code-cancel", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }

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
                    // a crypto invoice's address, on its network (the currency's first when the payer is left to choose)
                    val network = state.payouts.network(currency, call.string("network")) ?: state.payouts.networks[currency]?.firstOrNull()
                    payment.address = network?.let { state.payouts.address(call.account.login, payment.uuid, currency, it) }
                    book.payments.add(payment)
                    Replies.ok(json(payment, state))
                }
            }
        }

        // WalletPaymentsRequest {type, merchant, payment_statuses, date, search, cursor, currency}
        // -> {state, result: {items: [PaymentDto], paginate}}: the account's invoices, newest first, of
        // one merchant when given, filtered by type, status, currency, date and order id; all on one page.
        routes.post("v2/merchant/payment/list", needsToken = true) { call ->
            val merchant = call.string("merchant")
            val currency = call.string("currency")?.uppercase()
            val search = call.string("search")?.trim()?.takeIf { it.isNotEmpty() }
            val statuses = (call.json["payment_statuses"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
            // the payment types (every payment here is made by link: an invoice, or a recurring payment's debit)
            val types = (call.json["type"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
            // date "from,to" (UTC, yyyy-MM-dd HH:mm:ss), each the start of its day as the history sends it, so
            // the to day is taken whole; "null" when no end was chosen
            val dates = call.string("date")?.split(',')?.map { bound ->
                bound.trim().takeIf { it.isNotEmpty() && it != "null" }
                    ?.let { java.time.LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZoneOffset.UTC) }
            }
            val from = dates?.getOrNull(0)
            val to = dates?.getOrNull(1)?.plusDays(1)
            val items = book.payments
                .filter { it.merchant.login == call.account.login }
                .filter { merchant == null || it.merchant.uuid == merchant }
                .filter { currency == null || it.currency == currency }
                .filter { search == null || it.orderId.orEmpty().contains(search, ignoreCase = true) }
                .filter { statuses.isNullOrEmpty() || it.status in statuses }
                .filter { types.isNullOrEmpty() || (if (it.recurrence != null) "recurrence_link" else "invoice") in types }
                .filter { (from == null || !it.createdAt.isBefore(from)) && (to == null || it.createdAt.isBefore(to)) }
                .sortedByDescending { it.createdAt }
            Replies.ok(buildJsonObject {
                put("items", JsonArray(items.map { json(it, state) }))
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
            Replies.ok(json(payment, state))
        }

        // RefundRequest {merchant_payment_uuid, address, network_code, is_subtract, amount, memo} of a paid
        // invoice -> the confirmations asked for; once the code passes (refund/check-code) the amount (up to
        // the invoice's; with the network's fee on top when the business pays it) goes back out of the
        // account's business wallet in the invoice's coin and the invoice is refunded.
        routes.post("v1/merchant/payment/refund", needsToken = true) { call ->
            val payment = book.payments.firstOrNull { it.uuid == call.string("merchant_payment_uuid") && it.merchant.login == call.account.login }
                ?: return@post Replies.error(404, "The payment was not found.")
            if (payment.status != "paid") return@post Replies.error(422, "Only a paid invoice can be refunded.")
            val address = call.string("address")?.trim()
            if (address.isNullOrEmpty()) return@post Replies.error(422, "The address field is required.", mapOf("address" to "The address field is required."))
            val amount = call.string("amount")?.trim()?.toBigDecimalOrNull()
            if (amount == null || amount.signum() <= 0 || amount > payment.amount) {
                return@post Replies.error(422, "The amount must be more than 0 and at most ${payment.amount.toPlainString()}.", mapOf("amount" to "The amount is invalid."))
            }
            val login = call.account.login
            // the network's fee (network_code) comes off the refund (is_subtract), or the business wallet pays it on top
            val fee = state.payouts.network(payment.currency, call.string("network_code"))?.let { state.payouts.fee(it, "recommended") } ?: BigDecimal.ZERO
            val debit = if (call.string("is_subtract") == "false") amount + fee else amount
            if ((state.wallets.wallet(login, WalletBook.MERCHANT, payment.currency)?.balance ?: BigDecimal.ZERO) < debit) {
                return@post Replies.error(422, "Insufficient funds.")
            }
            MerchantRoutes.ask(call, state) {
                val transaction = try {
                    state.wallets.debit(login, WalletBook.MERCHANT, payment.currency, debit, "refund")
                } catch (e: InsufficientFunds) {
                    return@ask Replies.error(422, "Insufficient funds.")
                }
                // what was sent where (network, address, memo), which the transaction's details give as a withdrawal's
                state.payouts.refunds += Payout(state.payouts.id(), login, WalletBook.MERCHANT, payment.currency, call.string("network_code").orEmpty(),
                    address, call.string("memo"), debit, fee, "recommended", "", null).also { it.transaction = transaction }
                payment.status = "refund"
                Replies.ok()
            }
        }
        routes.post("v1/merchant/payment/refund/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }

        // {merchant_payment_uuid}: POSTs the payment to the project's callback URL and records the answer
        routes.post("v1/merchant/payment/re-send", needsToken = true) { call ->
            val payment = payment(call) ?: return@post Replies.error(404, "The payment was not found.")
            val url = payment.urlCallback ?: payment.merchant.callbackUrl
                ?: return@post Replies.error(422, "The merchant has no callback URL.")
            val body = json(payment, state).toString()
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

    /**
     * Coins a confirmed withdrawal ([payout], not held) sends to an open invoice's address: they arrive at once (the
     * withdrawal is done, no longer to be cancelled) in the merchant's business wallet, and the invoice is
     * paid once what arrived reaches its amount, else it waits for the rest (wrong_amount_waiting).
     */
    fun arrive(state: StubState, payout: Payout, transaction: Transaction) {
        val invoice = state.merchants.payments.takeIf { transaction.state == "pending" }?.firstOrNull {
            it.address?.address == payout.address && it.address?.network == payout.network && it.currency == payout.currency &&
                it.status in listOf("check", "wrong_amount_waiting")
        } ?: return
        val amount = payout.debit.subtract(payout.fee)
        state.wallets.credit(invoice.merchant.login, WalletBook.MERCHANT, invoice.currency, amount, "payment")
        invoice.paid = invoice.paid.add(amount)
        invoice.status = if (invoice.paid >= invoice.amount) "paid" else "wrong_amount_waiting"
        transaction.state = "success"
        payout.cancelUntil = null
    }

    /** An invoice; once paid, also what the payer paid (the invoice's amount and coin) and its worth in US dollars. */
    fun json(payment: MerchantPayment, state: StubState): JsonObject = buildJsonObject {
        put("uuid", payment.uuid)
        put("order_id", payment.orderId)
        put("amount", payment.amount.toPlainString())
        put("currency", payment.currency)
        put("network", payment.network ?: payment.address?.network)
        put("status", payment.status)
        put("payment_status", payment.status)
        put("is_refundable", payment.status == "paid")
        if (payment.status == "paid" || payment.status == "refund") {
            val usdRate = state.wallets.usdRate(payment.currency)
            put("payer_amount", payment.amount.toPlainString())
            put("payer_currency", payment.currency)
            put("payer_amount_usd", usdRate?.let { payment.amount.multiply(it).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() })
        }
        put("name", payment.recurrence?.name)
        put("recurrence", payment.recurrence?.let { json(it) } ?: JsonNull)
        // the payment page, which names the network and address to pay to
        put("url", "https://pay.stub/${payment.uuid}" + payment.address?.let { "?network=${it.network}&address=${it.address}" }.orEmpty())
        put("url_callback", payment.urlCallback ?: payment.merchant.callbackUrl)
        put("created_at", payment.createdAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }

    fun json(recurrence: MerchantRecurrence): JsonObject = buildJsonObject {
        put("uuid", recurrence.uuid)
        put("name", recurrence.name)
        put("order_id", recurrence.orderId)
        put("amount", recurrence.amount.toPlainString())
        put("currency", recurrence.currency)
        put("period", recurrence.period)
        put("status", recurrence.status)
        put("url", "https://pay.stub/recurrence/${recurrence.uuid}")
        put("url_callback", recurrence.urlCallback)
        put("created_at", recurrence.createdAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}
