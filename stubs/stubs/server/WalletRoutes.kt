// Stub server: the wallet endpoints of WalletApi (wallet lists of the personal, P2P, trade and
// merchant groups, one wallet, the transaction lists), PayoutApi's wallet overview, user info and
// balance report, and the equivalent-currency setting of UserApi. Everything is read from
// StubState.wallets (WalletBook), which other operations move.
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

object WalletRoutes {

    private val UTC_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun register(routes: Routes, state: StubState) {
        val book = state.wallets

        // WalletsRequest {cursor, search, per_page, currency_code, is_*} -> ProfileDto {data: {items, paginate}}
        for ((path, group) in listOf(
            "v2/user/wallets" to WalletBook.PERSONAL,
            "v2/p2p/wallets" to WalletBook.P2P,
            "/v2/trade/wallets" to WalletBook.TRADE,
            "v2/merchant/wallets" to WalletBook.MERCHANT,
        )) {
            routes.post(path, needsToken = true) { call -> walletList(call, book, group) }
        }

        // form currency_code, type -> WalletDto
        routes.post("v2/user/wallet", needsToken = true) { call ->
            val currency = call.field("currency_code")
            val group = call.field("type")?.takeIf { it.isNotEmpty() } ?: WalletBook.PERSONAL
            val login = call.account.login
            when {
                currency.isNullOrBlank() ->
                    Replies.error(422, "The currency code field is required.", mapOf("currency_code" to "The currency code field is required."))
                group !in WalletBook.GROUPS ->
                    Replies.error(422, "The selected type is invalid.", mapOf("type" to "The selected type is invalid."))
                else -> {
                    val wallet = book.wallet(login, group, currency)
                    if (wallet == null) {
                        Replies.error(404, "Wallet not found.")
                    } else {
                        val body = walletJson(book, login, wallet, total(book, login, group))
                        Replies.reply(200, JsonObject(body + ("state" to JsonPrimitive(1))))
                    }
                }
            }
        }

        // WalletTransactionsQuery {cursor, uuid, search, type[], user_wallet, date_time_range, currency}
        //   -> WalletTransactionsResponse {state, result: {items, paginate}}
        for ((path, group) in listOf(
            "v3/user/wallet-transactions/list" to WalletBook.PERSONAL,
            "v2/p2p/wallet-transactions/list" to WalletBook.P2P,
            "/v2/trade/wallet-transactions/list" to WalletBook.TRADE,
            "/v2/merchant/transactions/list" to WalletBook.MERCHANT,
        )) {
            routes.post(path, needsToken = true) { call -> transactionList(call, book, group, state.payouts) }
        }

        // -> OverviewDto {total_balance_equivalent, user_wallet, p2p_wallet, merchant_wallet, trade_wallet}
        routes.post("v2/user/wallets/overview", needsToken = true) { call ->
            val login = call.account.login
            val totals = WalletBook.GROUPS.associateWith { total(book, login, it) }
            val sum = totals.values.fold(BigDecimal.ZERO, BigDecimal::add)
            fun percent(group: String) = (if (sum.signum() == 0) BigDecimal.ZERO
                else totals.getValue(group).multiply(BigDecimal(100)).divide(sum, 2, RoundingMode.HALF_UP)).toPlainString()
            fun used(group: String) = book.transactions(login, group).isNotEmpty()
            val hold = book.wallets(login, WalletBook.TRADE)
                .fold(BigDecimal.ZERO) { acc, it -> acc.add(book.equivalentOf(login, it, it.hold)) }
            // what the account has staked (StakingRoutes), worth its coins' rates
            val staked = state.merchants.staking.filter { it.login == login }
                .fold(BigDecimal.ZERO) { acc, it -> acc.add(book.equivalentOf(login, book.wallet(login, WalletBook.PERSONAL, it.currency)!!, it.amount)) }
            Replies.reply(200, buildJsonObject {
                put("state", 1)
                put("total_balance_equivalent", sum.toPlainString())
                putJsonObject("user_wallet") {
                    put("is_user_wallets_exists", true)
                    put("wallet_balance_equivalent", totals.getValue(WalletBook.PERSONAL).toPlainString())
                    put("staking_balance_equivalent", staked.toPlainString())
                    put("trading_balance_equivalent", totals.getValue(WalletBook.TRADE).toPlainString())
                    put("percent_of_total", percent(WalletBook.PERSONAL))
                }
                putJsonObject("p2p_wallet") {
                    put("is_p2p_wallets_exists", used(WalletBook.P2P))
                    put("p2p_wallet_balance_equivalent", totals.getValue(WalletBook.P2P).toPlainString())
                    put("percent_of_total", percent(WalletBook.P2P))
                    put("total_trades_count", book.transactions(login, WalletBook.P2P).size)
                }
                putJsonObject("merchant_wallet") {
                    put("is_merchant_wallets_exists", used(WalletBook.MERCHANT))
                    put("merchant_wallet_balance_equivalent", totals.getValue(WalletBook.MERCHANT).toPlainString())
                    put("percent_of_total", percent(WalletBook.MERCHANT))
                    put("merchants_count", if (used(WalletBook.MERCHANT)) 1 else 0)
                }
                putJsonObject("trade_wallet") {
                    put("trade_wallet_balance_equivalent", totals.getValue(WalletBook.TRADE).toPlainString())
                    put("trade_wallet_hold_balance_equivalent", hold.toPlainString())
                    put("percent_of_total", percent(WalletBook.TRADE))
                }
            })
        }

        // -> UserInformationResponse {state, result: {uuid, email, phone, wallet_balance_usd, equivalent_currency_*, ...}}
        routes.post("v1/user/info", needsToken = true) { call ->
            val account = call.account
            val code = book.equivalentCurrency(account.login)
            val usd = book.wallets(account.login, WalletBook.PERSONAL).fold(BigDecimal.ZERO) { acc, it ->
                acc.add(it.balance.multiply(it.currency.usdRate))
            }.setScale(2, RoundingMode.HALF_UP)
            Replies.ok(buildJsonObject {
                put("uuid", java.util.UUID.nameUUIDFromBytes(account.login.toByteArray()).toString())
                put("email", account.email)
                put("phone", account.phone)
                put("wallet_balance_usd", usd.toPlainString())
                put("default_language", account.defaultLanguage)
                put("has_password", account.hasPassword)
                put("equivalent_currency_code", code)
                put("equivalent_currency_symbol", book.fiat.getValue(code).first)
                put("is_kyc_verified", account.kycStatus == "approved")
                putJsonObject("two_factor") { put("google2fa", account.google2faSecret != null) }
                put("referral_code", account.referralCode)
                put("unread_notifications_count", NotificationRoutes.shown(state, account.login).count { !it.read })
                put("timezone", account.timezone)
                put("p2p_name", state.p2p.nickname(account.login))
                // the travel rule holds large withdrawals of every account (PayoutRoutes)
                put("is_travel_rule_active", true)
            })
        }

        // Balance report: TransactionRequest {type: "account" | "custom", account_number (the e-mail for
        // "custom"), date "yyyy-MM-dd"} -> CreateWithdrawResponse {state, result: [the confirmation asked
        // for]}; once its code passes (check-code, BatchUploadDto {items}) the statement of that day is
        // sent to the account's or the given address (kept in WalletBook.reports).
        routes.post("v1/user/withdrawal/create", needsToken = true) { call ->
            val account = call.account
            val type = call.string("type")
            val custom = call.string("account_number")?.trim()
            val day = call.string("date")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            val email = if (type == "account") account.login.takeIf { account.channel == "email" } else custom
            when {
                type != "account" && type != "custom" ->
                    Replies.error(422, "The selected type is invalid.", mapOf("type" to "The selected type is invalid."))
                email == null || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) ->
                    Replies.error(422, "The e-mail must be a valid email address.", mapOf("account_number" to "The e-mail must be a valid email address."))
                day == null || day.isAfter(LocalDate.now()) ->
                    Replies.error(422, "The date must be a date before or equal to today.", mapOf("date" to "The date must be a date before or equal to today."))
                else -> MerchantRoutes.ask(call, state) {
                    book.reports.add(BalanceReport(account.login, email, day, book.statement(account.login, day)))
                    Replies.ok()
                }
            }
        }
        routes.post("v1/user/withdrawal/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state, "items") }

        // query type (fiat), search -> EquivalentCurrenciesResponse {state, result: [{currency_code, icon_url, icon_url_png}]}
        routes.get("v1/config/equivalent-currency/list", needsToken = true) { call ->
            val search = call.query("search").orEmpty().trim()
            if (call.query("type") != "fiat") {
                Replies.error(422, "The selected type is invalid.", mapOf("type" to "The selected type is invalid."))
            } else {
                Replies.ok(buildJsonArray {
                    book.fiat.keys.filter { it.contains(search, ignoreCase = true) }.forEach { code ->
                        add(buildJsonObject {
                            put("currency_code", code)
                            put("icon_url", JsonNull)
                            put("icon_url_png", JsonNull)
                        })
                    }
                })
            }
        }

        // form currency_code -> {state: 1}
        routes.post("v1/user/settings/equivalent-currency/set", needsToken = true) { call ->
            val code = call.field("currency_code")?.uppercase()
            if (code == null || code !in book.fiat) {
                Replies.error(422, "The selected currency code is invalid.", mapOf("currency_code" to "The selected currency code is invalid."))
            } else {
                book.setEquivalentCurrency(call.account.login, code)
                Replies.ok()
            }
        }
    }

    /** A personal wallet of a coin the exchange stakes (StakingRoutes.offers) may be staked from. */
    private fun stakeable(wallet: Wallet): Boolean =
        wallet.group == WalletBook.PERSONAL && StakingRoutes.offers.any { it.currency == wallet.currency.code }

    private fun walletList(call: Call, book: WalletBook, group: String): okhttp3.mockwebserver.MockResponse {
        val login = call.account.login
        val search = call.string("search")?.trim().orEmpty()
        val currency = call.string("currency_code")
        val perPage = perPage(call)
        val total = total(book, login, group)
        // the flags asked for (is_withdrawable, is_transferable, is_receivable, ...): only wallets whose own flag has that value
        val flags = listOf("is_manual_convert_available", "is_payment_available", "is_receivable", "is_stake_available",
            "is_transferable", "is_withdrawable").mapNotNull { name -> call.string(name)?.let { name to it } }
        val all = book.wallets(login, group).filter { wallet ->
            (currency.isNullOrEmpty() || wallet.currency.code.equals(currency, ignoreCase = true)) &&
                flags.all { (name, value) -> (walletJson(book, login, wallet, total)[name] as JsonPrimitive).content == value } &&
                (search.isEmpty() || wallet.currency.code.contains(search, ignoreCase = true) ||
                    wallet.currency.name.contains(search, ignoreCase = true))
        }.sortedByDescending { book.equivalentOf(login, it, it.balance) }
        val (page, paginate) = page(all, call.string("cursor"), perPage)
        return Replies.reply(200, buildJsonObject {
            put("state", 1)
            putJsonObject("data") {
                put("items", JsonArray(page.map { JsonObject(walletJson(book, login, it, total)) }))
                put("paginate", paginate)
                put("total_equivalent", total.toPlainString())
            }
        })
    }

    private fun transactionList(call: Call, book: WalletBook, group: String, payouts: PayoutBook): okhttp3.mockwebserver.MockResponse {
        val login = call.account.login
        val uuid = call.string("uuid")
        val wallet = call.string("user_wallet")
        val currency = call.string("currency")
        val search = call.string("search")?.trim().orEmpty()
        val types = (call.json["type"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
        // "start,end" in UTC (yyyy-MM-dd HH:mm:ss), as the history's date filter sends it; its end is "null" when only a start is chosen
        val range = call.string("date_time_range")?.split(',')?.map { bound ->
            bound.trim().takeIf { it.isNotEmpty() && it != "null" }?.let { LocalDateTime.parse(it, UTC_TIME).atZone(ZoneOffset.UTC) }
        }
        val from = range?.getOrNull(0)
        val to = range?.getOrNull(1)
        val all = book.transactions(login, group).filter { tx ->
            (uuid.isNullOrEmpty() || tx.uuid == uuid) &&
                // user_wallet names the wallet by its uuid or, as the history's coin filter sends it, by its coin
                (wallet.isNullOrEmpty() || tx.wallet.uuid == wallet || tx.wallet.currency.code.equals(wallet, ignoreCase = true)) &&
                (currency.isNullOrEmpty() || tx.wallet.currency.code.equals(currency, ignoreCase = true)) &&
                (types.isEmpty() || tx.type in types) &&
                (search.isEmpty() || tx.uuid.contains(search, ignoreCase = true) ||
                    tx.wallet.currency.code.contains(search, ignoreCase = true) ||
                    tx.comment?.contains(search, ignoreCase = true) == true ||
                    (payouts.payouts.values + payouts.refunds).any { it.transaction === tx && it.address.contains(search, ignoreCase = true) }) &&
                (from == null || !tx.createdAt.isBefore(from)) &&
                (to == null || !tx.createdAt.isAfter(to))
        }
        val (page, paginate) = page(all, call.string("cursor"), perPage(call))
        return Replies.ok(buildJsonObject {
            put("items", JsonArray(page.map { tx -> transactionJson(book, login, tx, (payouts.payouts.values + payouts.refunds).firstOrNull { it.transaction === tx }) }))
            put("paginate", paginate)
        })
    }

    private fun perPage(call: Call): Int =
        ((call.json["per_page"] as? JsonPrimitive)?.contentOrNull?.toIntOrNull() ?: 50).coerceIn(1, 100)

    /** One page from the offset the cursor holds, and its paginate block (next_cursor null on the last page). */
    private fun <T> page(all: List<T>, cursor: String?, perPage: Int): Pair<List<T>, JsonObject> {
        val start = cursor?.toIntOrNull()?.coerceIn(0, all.size) ?: 0
        val end = minOf(all.size, start + perPage)
        val paginate = buildJsonObject {
            put("per_page", perPage)
            put("count", all.size)
            put("has_more_pages", end < all.size)
            put("next_cursor", if (end < all.size) end.toString() else null)
            put("previous_cursor", if (start > 0) maxOf(0, start - perPage).toString() else null)
        }
        return all.subList(start, end) to paginate
    }

    private fun total(book: WalletBook, login: String, group: String): BigDecimal =
        book.wallets(login, group).fold(BigDecimal.ZERO) { sum, it -> sum.add(book.equivalentOf(login, it, it.balance)) }

    private fun walletJson(book: WalletBook, login: String, wallet: Wallet, total: BigDecimal): Map<String, kotlinx.serialization.json.JsonElement> {
        val code = book.equivalentCurrency(login)
        val equivalent = book.equivalentOf(login, wallet, wallet.balance)
        val percentage = if (total.signum() == 0) BigDecimal.ZERO
            else equivalent.multiply(BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP)
        return buildJsonObject {
            put("uuid", wallet.uuid)
            put("currency", wallet.currency.code)
            put("currency_name", wallet.currency.name)
            put("currency_decimal", wallet.currency.decimals)
            put("currency_icon", "https://icons.stub/${wallet.currency.code.lowercase()}.svg")
            put("currency_hex", wallet.currency.hex)
            put("balance", wallet.balance.setScale(wallet.currency.decimals, RoundingMode.DOWN).toPlainString())
            put("balance_equivalent", equivalent.toPlainString())
            put("hold", wallet.hold.setScale(wallet.currency.decimals, RoundingMode.DOWN).toPlainString())
            put("hold_equivalent", book.equivalentOf(login, wallet, wallet.hold).toPlainString())
            put("equivalent_currency_code", code)
            put("equivalent_currency_symbol", book.fiat.getValue(code).first)
            put("rate_eq", book.equivalentOf(login, wallet, BigDecimal.ONE).toPlainString())
            put("percentage_allocation", percentage.toPlainString())
            put("is_manual_convert_available", true)
            put("is_payment_available", wallet.group == WalletBook.MERCHANT)
            put("is_receivable", true)
            put("is_stake_available", stakeable(wallet))
            put("is_transferable", true)
            put("is_withdrawable", wallet.group == WalletBook.PERSONAL || wallet.group == WalletBook.MERCHANT || wallet.group == WalletBook.P2P)
        }
    }

    /**
     * A withdrawal ([payout]) also carries its network, address and memo, the time it can be cancelled
     * until, and while the travel rule holds it, the button that opens the travel-rule form.
     */
    private fun transactionJson(book: WalletBook, login: String, tx: Transaction, payout: Payout?): JsonObject = buildJsonObject {
        val code = book.equivalentCurrency(login)
        put("uuid", tx.uuid)
        put("type", tx.type)
        put("created_at", tx.createdAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        putJsonObject("amount") {
            put("value", tx.amount.setScale(tx.wallet.currency.decimals, RoundingMode.DOWN).toPlainString())
            putJsonObject("currency") { put("code", tx.wallet.currency.code) }
            putJsonObject("equivalent") {
                put("value", book.equivalentOf(login, tx.wallet, tx.amount).toPlainString())
                putJsonObject("currency") { put("code", code) }
            }
        }
        putJsonObject("data") {
            put("comment", tx.comment)
            put("txid", JsonNull)
            if (payout != null) {
                putJsonObject("network") { put("code", payout.network) }
                put("to", payout.address)
                put("memo", payout.memo)
                put("max_time_from_cancel", payout.cancelUntil?.takeIf { tx.state == "pending" }?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            }
        }
        putJsonObject("metadata") {
            put("state", tx.state)
            put("icon", tx.type)
            put("message", JsonNull)
            putJsonArray("buttons") {
                val check = payout?.travelRule
                if (tx.state == "lock" && check != null && check.status != "completed") {
                    add(buildJsonObject {
                        put("type", "travel_rule")
                        put("caption", "Provide travel rule data")
                        putJsonObject("params") { put("travel_rule_transaction_id", check.id) }
                    })
                }
            }
        }
    }
}
