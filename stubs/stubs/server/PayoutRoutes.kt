// Stub server: receiving and sending crypto. PayoutApi's deposit address, on-ramps with their link (an
// order) and its payment's status, and the coin listing form; WalletPayoutApi's address check, fee calculation, withdrawal with its confirmation
// code, and cancel; TravelRuleApi's sender info, VASP directory, check status and counterparty
// answer. Everything acts on StubState.payouts (PayoutBook) and moves StubState.wallets (WalletBook).
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse

object PayoutRoutes {

    /** A withdrawal worked out from its request: what leaves the wallet, the fee and what arrives. */
    private class Quote(
        val wallet: Wallet,
        val network: PayoutNetwork,
        val address: String,
        val memo: String?,
        val priority: String,
        val debit: BigDecimal,
        val fee: BigDecimal,
        val receive: BigDecimal,
        val travelRule: Boolean,
    )

    fun register(routes: Routes, state: StubState) {
        val book = state.wallets
        val payouts = state.payouts

        // form uuid (the wallet) or currency_code -> NetworksResponse {state, result: {uuid, currency, networks: [{code, name, min, max, ...}]}},
        // the networks the wallet's currency is received ({type} receive) or withdrawn ({type} withdrawal) over
        routes.post("v1/user/{type}/networks", needsToken = true) { call ->
            val currency = call.field("currency_code")
                ?: call.field("uuid")?.let { book.walletByUuid(call.account.login, it) }?.currency?.code
            when {
                call.params["type"] !in setOf("receive", "withdrawal") -> Replies.error(404, "Not found.")
                currency == null -> Replies.error(422, "The selected wallet is invalid.", mapOf("uuid" to "The selected wallet is invalid."))
                else -> Replies.ok(buildJsonObject {
                    put("uuid", call.field("uuid"))
                    put("currency", currency)
                    put("networks", buildJsonArray {
                        payouts.networks[currency.uppercase()].orEmpty().forEach { network ->
                            add(buildJsonObject {
                                put("code", network.code)
                                put("name", network.code)
                                put("status", "active")
                                put("min", network.min.toDouble())
                                put("max", network.max.toDouble())
                                put("is_memo_available", currency.equals("TRX", ignoreCase = true))
                            })
                        }
                    })
                })
            }
        }

        // form uuid (a business wallet) -> NetworksResponse, as v1/user/{type}/networks answers for that wallet:
        // the networks a business wallet's currency is received or withdrawn over (RequestInvoker's business call)
        routes.post("v1/merchant/{type}/networks", needsToken = true) { call ->
            val wallet = call.field("uuid")?.let { book.walletByUuid(call.account.login, it) }
            if (wallet?.group != WalletBook.MERCHANT) Replies.error(422, "The selected wallet is invalid.", mapOf("uuid" to "The selected wallet is invalid."))
            else routes.find("POST", "v1/user/${call.params["type"]}/networks")!!.first.handler(call)
        }

        // WalletAddressesRequest {uuid: the wallet, network} -> RecreateWalletAddressResponse {state, result: {uuid, address, network, memo}}
        // WalletAddressesRequest's wallet (uuid) and one of its currency's networks, or the 422 naming the one that is invalid
        fun walletAndNetwork(call: Call, answer: (Wallet, PayoutNetwork) -> MockResponse): MockResponse {
            val wallet = call.string("uuid")?.let { book.walletByUuid(call.account.login, it) }
            val network = wallet?.let { payouts.network(it.currency.code, call.string("network")) }
            return when {
                wallet == null -> Replies.error(422, "The selected wallet is invalid.", mapOf("uuid" to "The selected wallet is invalid."))
                network == null -> Replies.error(422, "The selected network is invalid.", mapOf("network" to "The selected network is invalid."))
                else -> answer(wallet, network)
            }
        }

        routes.post("v1/user/wallet-address/recreate", needsToken = true) { call ->
            walletAndNetwork(call) { wallet, network ->
                // RecreateWalletAddressResponse reads its state as a string
                Replies.reply(200, buildJsonObject {
                    put("state", "1")
                    put("result", addressJson(payouts.newAddress(call.account.login, wallet.uuid, wallet.currency.code, network), payouts.rampsFor(wallet.currency.code).isNotEmpty()))
                })
            }
        }

        // CryptoRampsRequest {user_wallet_uuid, network} -> CryptoRampsResponse {state, result: the names of the on-ramps selling the coin}
        routes.post("v1/user/ramp/list", needsToken = true) { call ->
            val wallet = call.string("user_wallet_uuid")?.let { book.walletByUuid(call.account.login, it) }
            when {
                wallet == null -> Replies.error(422, "The selected wallet is invalid.", mapOf("user_wallet_uuid" to "The selected wallet is invalid."))
                payouts.network(wallet.currency.code, call.string("network")) == null ->
                    Replies.error(422, "The selected network is invalid.", mapOf("network" to "The selected network is invalid."))
                else -> Replies.ok(buildJsonArray { payouts.rampsFor(wallet.currency.code).forEach { add(JsonPrimitive(it)) } })
            }
        }

        // WalletAddressesRequest {uuid, network} -> RampLinkResponse {state, result: {id, url}}: a new on-ramp
        // order (its id) and the page buying into the wallet's address
        routes.post("v1/user/ramp/link", needsToken = true) { call ->
            walletAndNetwork(call) { wallet, network ->
                val login = call.account.login
                val address = payouts.latestAddress(login, wallet.uuid, network.code)
                    ?: payouts.newAddress(login, wallet.uuid, wallet.currency.code, network)
                val url = call.request.requestUrl!!.newBuilder()
                    .encodedPath("/ramp/widget")
                    .query(null)
                    .addQueryParameter("currency", wallet.currency.code)
                    .addQueryParameter("network", network.code)
                    .addQueryParameter("address", address.address)
                    .build()
                val order = RampOrder(payouts.id(), login, wallet.currency.code, network.code, address.address)
                payouts.rampOrders[order.id] = order
                Replies.ok(buildJsonObject { put("id", order.id); put("url", url.toString()) })
            }
        }

        // CheckPaymentStatusRequest {order_id, ramp} -> CheckPaymentStatusResponse {state, result: {status}}: the
        // payment of the account's order at a ramp selling its coin
        routes.post("v1/user/ramp/payment-status", needsToken = true) { call ->
            val order = call.string("order_id")?.let { payouts.rampOrders[it] }?.takeIf { it.login == call.account.login }
            when {
                order == null -> Replies.error(422, "The selected order is invalid.", mapOf("order_id" to "The selected order is invalid."))
                order.currency !in payouts.ramps[call.string("ramp")].orEmpty() ->
                    Replies.error(422, "The selected ramp is invalid.", mapOf("ramp" to "The selected ramp is invalid."))
                else -> {
                    order.checks++
                    Replies.reply(200, buildJsonObject { put("state", "1"); putJsonObject("result") { put("status", order.status) } })
                }
            }
        }

        // The on-ramp page the link opens: which coin it buys and where it goes.
        routes.get("ramp/widget", needsToken = false) { call ->
            MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                "<html><body><h1>Buy ${call.query("currency").orEmpty()}</h1>" +
                    "<p>Network ${call.query("network").orEmpty()}, to ${call.query("address").orEmpty()}</p></body></html>"
            )
        }

        // CoinFormRequest {type, recaptcha_token, form: {coin, blockchain, hash, description}} -> CoinFormResponse {state, result: [request id]}
        routes.post("v1/user/coin-form/send", needsToken = true) { call ->
            val form = call.json["form"] as? JsonObject
            fun field(name: String) = (form?.get(name) as? JsonPrimitive)?.contentOrNull?.trim().orEmpty()
            val coin = field("coin")
            val errors = LinkedHashMap<String, String>()
            if (coin.isEmpty()) errors["coin"] = "The coin field is required."
            else if (book.currencies.containsKey(coin.uppercase())) errors["coin"] = "This coin is already listed."
            if (field("blockchain").isEmpty()) errors["blockchain"] = "The blockchain field is required."
            if (field("hash").isEmpty()) errors["hash"] = "The contract address field is required."
            // Any non-blank recaptcha_token passes here, since the token is never sent for
            // verification; reCAPTCHA itself only accepts a token after checking it with Google,
            // which refuses forged, expired or reused ones.
            if (call.string("recaptcha_token").isNullOrBlank()) errors["recaptcha_token"] = "The captcha check failed."
            if (errors.isNotEmpty()) {
                Replies.error(422, errors.values.first(), errors)
            } else {
                val request = CoinRequest(payouts.id(), call.account.login, coin, field("blockchain"), field("hash"), field("description").ifEmpty { null })
                payouts.coinRequests.add(request)
                Replies.ok(buildJsonArray { add(JsonPrimitive(request.id)) })
            }
        }

        // PayoutAddressRequest {address, currency, network} -> {state: 1} or 422 errors.address
        routes.post("v1/user/wallet-payout/address-validate", needsToken = true) { call ->
            val currency = call.string("currency").orEmpty()
            val network = payouts.network(currency, call.string("network"))
            val address = call.string("address")?.trim().orEmpty()
            when {
                network == null -> Replies.error(422, "The selected network is invalid.", mapOf("network" to "The selected network is invalid."))
                address.isEmpty() -> Replies.error(422, "The address field is required.", mapOf("address" to "The address field is required."))
                !network.address.matches(address) -> Replies.error(422, "The address is invalid.", mapOf("address" to "The address is invalid."))
                payouts.isOwnAddress(call.account.login, address) ->
                    Replies.error(422, "You cannot send to your own address.", mapOf("address" to "You cannot send to your own address."))
                else -> Replies.ok()
            }
        }

        // ?address&currency_code&network_code -> CheckTrustedAddressResponse {state, result: {is_trusted}}: an address is
        // trusted once this account sent a confirmed payout of that currency over that network to it
        routes.get("v1/user/trusted-address/check", needsToken = true) { call ->
            val login = call.account.login
            val address = call.query("address")?.trim().orEmpty()
            val sent = payouts.payouts.values.any { payout ->
                payout.login == login && payout.address == address && payout.code == null && payout.transaction?.state != "cancel" &&
                    payout.currency.equals(call.query("currency_code"), ignoreCase = true) && payout.network.equals(call.query("network_code"), ignoreCase = true)
            }
            Replies.ok(buildJsonObject { put("is_trusted", address.isNotEmpty() && sent && payouts.isTrusted(login, address)) })
        }

        // CommissionRequest {amount, wallet_type_from, currency, network, memo, priority, address, is_subtract, ...}
        //   -> CommissionResponse {state, result: {economy, recommended, high, highest: {commission, gateway, amount, ttl, travel_rule}}}
        routes.post("v2/user/wallet-payout/calc", needsToken = true) { call ->
            quote(call, state, "recommended").fold({ it }) { _ ->
                Replies.ok(buildJsonObject {
                    val ttl = ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(60).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    for (priority in payouts.priorities.keys) {
                        val quote = quote(call, state, priority).getOrNull() ?: continue
                        putJsonObject(priority) {
                            put("commission", quote.fee.toPlainString())
                            put("gateway", quote.network.code)
                            put("amount", quote.receive.toPlainString())
                            put("ttl", ttl)
                            put("travel_rule", quote.travelRule)
                        }
                    }
                })
            }
        }

        // WithdrawalCreateRequest -> the confirmations asked for ({state, check, result: [ItemDto]}), 403 without KYC; to a
        // trusted address (one this account sent a confirmed payout to) it goes through at once and
        // answers as the code check does.
        routes.post("v2/user/wallet-payout/create", needsToken = true) { call ->
            KycRoutes.unverified(call.account)?.let { return@post it }
            val login = call.account.login
            // travel_rule {counterparty: {vasp_id, full_name, wallet_type, date_of_birth, place_of_birth}, user}: the
            // counterparty, checked as the travel-rule answer is
            val counterparty = ((call.json["travel_rule"] as? JsonObject)?.get("counterparty") as? JsonObject)?.let { json ->
                listOf("full_name", "wallet_type", "vasp_id", "date_of_birth", "place_of_birth")
                    .associateWith { (json[it] as? JsonPrimitive)?.contentOrNull?.trim()?.ifEmpty { null } }
            }
            val walletType = counterparty?.get("wallet_type")?.lowercase()
            when {
                counterparty == null -> null
                counterparty["full_name"] == null -> "counterparty.full_name" to "The recipient's name is required."
                walletType != "vasp" && walletType != "private_wallet" -> "counterparty.wallet_type" to "The selected wallet type is invalid."
                walletType == "vasp" && payouts.vasps.none { it.id == counterparty["vasp_id"] } -> "counterparty.vasp_id" to "The selected VASP is invalid."
                else -> null
            }?.let { (field, message) -> return@post Replies.error(422, message, mapOf("travel_rule.$field" to message)) }
            quote(call, state, call.string("priority") ?: "recommended").fold({ it }) { quote ->
                val payout = Payout(
                    payouts.id(), login, quote.wallet.group, quote.wallet.currency.code, quote.network.code, quote.address,
                    quote.memo, quote.debit, quote.fee, quote.priority, state.newToken(), state.newCode(),
                )
                payout.counterparty = counterparty
                payout.comment = call.string("comment")?.trim()?.ifEmpty { null }
                payouts.payouts[payout.uuid] = payout
                if (call.string("trusted_address") == "true" && payouts.isTrusted(login, quote.address)) {
                    confirm(state, payout, quote.travelRule)
                } else {
                    state.lastCodes[login] = payout.code!!
                    Replies.askCode(call.account.channel, login, payout.payload, resendable = false)
                }
            }
        }

        // CodeConfirmationRequest {confirm: [{type, code, payload}]} -> CodeCheckResponse {state, result:
        //   {uuid, payment_status, balance, max_time_from_cancel, transaction_uuid, travel_rule_transaction_id}}
        routes.post("v2/user/wallet-payout/create/check-code", needsToken = true) { call ->
            val (payload, code, type) = MerchantRoutes.sentEntry(call)
            val payout = payouts.payouts.values.firstOrNull { it.payload == payload && it.login == call.account.login && it.code != null }
            MerchantRoutes.codeRefusal(payout?.code, code, type) ?: run {
                val wallet = book.wallet(payout!!.login, payout.group, payout.currency)!!
                val usd = payout.debit.subtract(payout.fee).multiply(wallet.currency.usdRate)
                confirm(state, payout, usd >= payouts.travelRuleThresholdUsd)
            }
        }

        // WithdrawalCancelRequest {transaction_uuid} -> {state, result: the payout, cancelled}; the amount
        // goes back to the wallet. A refusal is WithdrawalCancelResponseError {state, error}, as the app reads it
        routes.post("v1/user/wallet-payout/cancel", needsToken = true) { call ->
            fun refuse(message: String) = Replies.reply(422, buildJsonObject { put("state", 0); put("error", message) })
            val uuid = call.string("transaction_uuid")
            val payout = payouts.payouts.values.firstOrNull { it.login == call.account.login && it.transaction?.uuid == uuid }
            val transaction = payout?.transaction
            val now = ZonedDateTime.now(ZoneOffset.UTC)
            when {
                payout == null || transaction == null ->
                    refuse("The transaction was not found.")
                transaction.state == "cancel" ->
                    refuse("The withdrawal is already cancelled.")
                transaction.state != "lock" && (transaction.state != "pending" || now.isAfter(payout.cancelUntil)) ->
                    refuse("The withdrawal can no longer be cancelled.")
                else -> {
                    transaction.wallet.balance = transaction.wallet.balance.add(payout.debit)
                    transaction.state = "cancel"
                    payout.travelRule?.let { payouts.travelRules.remove(it.id) }
                    Replies.ok(payoutJson(payout, transaction))
                }
            }
        }

        // -> TravelRuleUserInfoResponse {state, result: {full_name, date_of_birth, place_of_birth}}: the sender
        // details last given, or none
        routes.get("/v2/travel-rule/user/info", needsToken = true) { call ->
            val sender = payouts.senders[call.account.login]
            Replies.ok(buildJsonObject {
                put("full_name", sender?.first)
                put("date_of_birth", sender?.second)
                put("place_of_birth", sender?.third)
            })
        }

        // query page (from 1), search -> VASPResponse {state, result: {items: [{id, name, url}], paginate}}
        routes.get("/v2/travel-rule/vasp/list", needsToken = true) { call ->
            val search = call.query("search")?.trim().orEmpty()
            val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val perPage = 20
            val all = payouts.vasps.filter { search.isEmpty() || it.name.contains(search, ignoreCase = true) }
            val last = maxOf(1, (all.size + perPage - 1) / perPage)
            val items = all.drop((page - 1) * perPage).take(perPage)
            Replies.ok(buildJsonObject {
                put("items", buildJsonArray {
                    items.forEach { vasp -> add(buildJsonObject { put("id", vasp.id); put("name", vasp.name); put("url", vasp.url) }) }
                })
                putJsonObject("paginate") {
                    put("current_page", page)
                    put("per_page", perPage)
                    put("last_page", last)
                    put("has_more_pages", page < last)
                    put("next_page", if (page < last) (page + 1).toString() else null)
                    put("previous_page", if (page > 1) (page - 1).toString() else null)
                }
            })
        }

        // query travel_rule_transaction_id -> TravelRuleStatusResponse {state, result: {id, status, internal_transaction, review_answer, ...}}
        routes.get("/v2/travel-rule/transaction/status", needsToken = true) { call ->
            val check = payouts.travelRules[call.query("travel_rule_transaction_id").orEmpty()]?.takeIf { it.payout.login == call.account.login }
            if (check == null) {
                Replies.error(404, "The travel rule transaction was not found.")
            } else {
                Replies.ok(travelRuleJson(check))
            }
        }

        // TravelRuleCounterPartyInfoRequest {travel_rule_transaction_id, counterparty: {vasp_id, full_name, wallet_type, date_of_birth, place_of_birth},
        //   user: {full_name, date_of_birth, place_of_birth}} -> the check, completed; the payout is unlocked
        routes.post("v2/travel-rule/transaction/counterparty/info", needsToken = true) { call ->
            val check = payouts.travelRules[call.string("travel_rule_transaction_id").orEmpty()]?.takeIf { it.payout.login == call.account.login }
            val counterparty = call.json["counterparty"] as? JsonObject
            val user = call.json["user"] as? JsonObject
            fun JsonObject?.text(name: String) = (this?.get(name) as? JsonPrimitive)?.contentOrNull?.trim()?.ifEmpty { null }
            val walletType = counterparty.text("wallet_type")?.lowercase()
            val errors = LinkedHashMap<String, String>()
            if (counterparty.text("full_name") == null) errors["counterparty.full_name"] = "The recipient's name is required."
            if (walletType != "vasp" && walletType != "private_wallet") errors["counterparty.wallet_type"] = "The selected wallet type is invalid."
            if (walletType == "vasp" && payouts.vasps.none { it.id == counterparty.text("vasp_id") }) errors["counterparty.vasp_id"] = "The selected VASP is invalid."
            if (user.text("full_name") == null) errors["user.full_name"] = "Your name is required."
            when {
                check == null -> Replies.error(404, "The travel rule transaction was not found.")
                check.status == "completed" -> Replies.error(422, "The travel rule data was already sent.")
                errors.isNotEmpty() -> Replies.error(422, errors.values.first(), errors)
                else -> {
                    check.counterpartyName = counterparty.text("full_name")
                    check.counterpartyBirthDate = counterparty.text("date_of_birth")
                    check.counterpartyBirthPlace = counterparty.text("place_of_birth")
                    check.walletType = walletType
                    check.vaspId = counterparty.text("vasp_id")
                    check.status = "completed"
                    check.reviewAnswer = "approved"
                    payouts.senders[call.account.login] = Triple(user.text("full_name")!!, user.text("date_of_birth"), user.text("place_of_birth"))
                    check.payout.transaction?.let { if (it.state == "lock") it.state = "pending" }
                    check.payout.cancelUntil = ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(payouts.cancelWindowSeconds)
                    check.payout.transaction?.let { PaymentRoutes.arrive(state, check.payout, it) }
                    Replies.ok(travelRuleJson(check))
                }
            }
        }
    }

    /**
     * The withdrawal a calc or create request describes at [priority], or the reply refusing it: the
     * wallet must hold the amount (plus the fee unless it is subtracted), the address must fit the network.
     */
    private fun quote(call: Call, state: StubState, priority: String): Result<Quote, MockResponse> {
        val book = state.wallets
        val payouts = state.payouts
        val login = call.account.login
        val group = call.string("wallet_type_from")?.takeIf { it.isNotEmpty() } ?: WalletBook.PERSONAL
        val currency = call.string("currency").orEmpty()
        val amount = call.string("amount")?.trim()?.toBigDecimalOrNull()
        val address = call.string("address")?.trim().orEmpty()
        val subtract = call.string("is_subtract") == "true"
        fun refuse(field: String, message: String) = Result.Refused(Replies.error(422, message, mapOf(field to message)))
        if (group !in WalletBook.GROUPS) return refuse("wallet_type_from", "The selected wallet type is invalid.")
        val wallet = book.wallet(login, group, currency) ?: return refuse("currency", "The selected currency is invalid.")
        val network = payouts.network(currency, call.string("network")) ?: return refuse("network", "The selected network is invalid.")
        val fee = payouts.fee(network, priority)?.let { PayoutBook.scale(it, wallet.currency.decimals) }
            ?: return refuse("priority", "The selected priority is invalid.")
        if (amount == null || amount.signum() <= 0) return refuse("amount", "The amount must be greater than zero.")
        if (amount < network.min || amount > network.max) return refuse("amount", "The amount must be between ${network.min.toPlainString()} and ${network.max.toPlainString()}.")
        if (address.isEmpty()) return refuse("address", "The address field is required.")
        if (!network.address.matches(address)) return refuse("address", "The address is invalid.")
        if (payouts.isOwnAddress(login, address)) return refuse("address", "You cannot send to your own address.")
        val scaled = PayoutBook.scale(amount, wallet.currency.decimals)
        val receive = if (subtract) scaled.subtract(fee) else scaled
        val debit = if (subtract) scaled else scaled.add(fee)
        if (receive.signum() <= 0) return refuse("amount", "The amount must be greater than the fee.")
        if (wallet.balance < debit) return refuse("amount", "Insufficient funds.")
        val travelRule = receive.multiply(wallet.currency.usdRate) >= payouts.travelRuleThresholdUsd
        return Result.Ok(Quote(wallet, network, address, call.string("memo"), priority, debit, fee, receive, travelRule))
    }

    private sealed class Result<out T, out E> {
        class Ok<T>(val value: T) : Result<T, Nothing>()
        class Refused<E>(val error: E) : Result<Nothing, E>()

        fun getOrNull(): T? = (this as? Ok)?.value
        inline fun <R> fold(onRefused: (E) -> R, onOk: (T) -> R): R = when (this) {
            is Ok -> onOk(value)
            is Refused -> onRefused(error)
        }
    }

    /** The code passed (or was not needed): the wallet is debited, and a large payout is held for the travel rule. */
    private fun confirm(state: StubState, payout: Payout, travelRule: Boolean): MockResponse {
        val transaction = try {
            state.wallets.debit(payout.login, payout.group, payout.currency, payout.debit, "payout", payout.comment)
        } catch (e: InsufficientFunds) {
            return Replies.error(422, "Insufficient funds.", mapOf("amount" to "Insufficient funds."))
        }
        payout.code = null
        payout.transaction = transaction
        if (travelRule) {
            val check = TravelRuleCheck(state.payouts.id(), payout)
            payout.travelRule = check
            state.payouts.travelRules[check.id] = check
            transaction.state = "lock"
            // the counterparty sent with the withdrawal answers the check at once, if the sender's own
            // details (travel-rule/user/info) were given before; else it awaits them (the unlock form)
            payout.counterparty?.let { counterparty ->
                check.counterpartyName = counterparty["full_name"]
                check.counterpartyBirthDate = counterparty["date_of_birth"]
                check.counterpartyBirthPlace = counterparty["place_of_birth"]
                check.walletType = counterparty["wallet_type"]?.lowercase()
                check.vaspId = counterparty["vasp_id"]
                if (state.payouts.senders[payout.login] == null) return@let
                check.status = "completed"
                check.reviewAnswer = "approved"
                transaction.state = "pending"
                payout.cancelUntil = ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(state.payouts.cancelWindowSeconds)
            }
        } else {
            transaction.state = "pending"
            payout.cancelUntil = ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(state.payouts.cancelWindowSeconds)
        }
        PaymentRoutes.arrive(state, payout, transaction)
        return Replies.ok(payoutJson(payout, transaction))
    }

    private fun payoutJson(payout: Payout, transaction: Transaction): JsonObject = buildJsonObject {
        put("uuid", payout.uuid)
        put("payment_status", transaction.state)
        put("balance", transaction.wallet.balance.setScale(transaction.wallet.currency.decimals, RoundingMode.HALF_UP).toPlainString())
        put("max_time_from_cancel", payout.cancelUntil?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        put("transaction_uuid", transaction.uuid)
        put("travel_rule_transaction_id", payout.travelRule?.id)
        put("amount", payout.debit.subtract(payout.fee).toPlainString())
        put("commission", payout.fee.toPlainString())
        put("address", payout.address)
        put("network", payout.network)
        put("currency", payout.currency)
    }

    private fun addressJson(address: DepositAddress, fiatAvailable: Boolean): JsonElement = buildJsonObject {
        put("uuid", address.walletUuid)
        put("address", address.address)
        put("network", address.network)
        put("memo", address.memo)
        put("is_fiat_available", fiatAvailable)
    }

    private fun travelRuleJson(check: TravelRuleCheck): JsonObject = buildJsonObject {
        put("id", check.id)
        put("status", check.status)
        putJsonObject("internal_transaction") {
            put("type", "payout")
            put("uuid", check.payout.transaction?.uuid)
        }
        put("review_answer", check.reviewAnswer)
        put("review_reject_type", JsonNull)
        put("verification_url", JsonNull)
    }
}
