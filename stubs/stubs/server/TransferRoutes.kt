// Stub server: transfers between one user's own wallets (PayoutApi): the coins that can move,
// with their balance in each wallet (personal, p2p, business, trade), and the transfer itself,
// which takes the amount from one wallet of StubState.wallets and gives it to the other. No code
// is asked for: the answer carries both wallets' new balances, and the code check is refused.
package stubs.server

import java.math.BigDecimal
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object TransferRoutes {

    /** The wallet keys of the transfer answers, by group. */
    private val KEYS = mapOf(
        WalletBook.PERSONAL to "user_wallet",
        WalletBook.P2P to "p2p_wallet",
        WalletBook.MERCHANT to "merchant_wallet",
        WalletBook.TRADE to "trade_wallet",
    )
    private val RESULT_KEYS = mapOf(
        WalletBook.PERSONAL to "user_wallet",
        WalletBook.P2P to "p2p_user_wallet",
        WalletBook.MERCHANT to "merchant_wallet",
        WalletBook.TRADE to "trade_wallet",
    )

    fun register(routes: Routes, state: StubState) {
        val book = state.wallets

        // -> TransferCurrenciesResponse {state, result: [TransferCurrencyDto]}
        routes.post("v1/user/transfer/currencies", needsToken = true) { call ->
            val login = call.account.login
            val coins = book.wallets(login, WalletBook.PERSONAL).map { it.currency }
            Replies.ok(JsonArray(coins.map { currency ->
                buildJsonObject {
                    put("currency_code", currency.code)
                    put("available_paths", JsonArray(WalletBook.GROUPS.map { kotlinx.serialization.json.JsonPrimitive(it) }))
                    putJsonObject("balances") {
                        for (group in WalletBook.GROUPS) {
                            put(KEYS.getValue(group), book.wallet(login, group, currency.code)?.balance?.toPlainString() ?: "0")
                        }
                    }
                    put("min_amount", BigDecimal.ONE.movePointLeft(currency.decimals).toPlainString())
                    put("decimal", currency.decimals)
                    put("currency_decimal", currency.decimals)
                }
            }))
        }

        // CreateTransferApplication {amount, currency, from_wallet_type, to_wallet_type}
        //   -> TransferCheckCodeResponse {state, result: TransferCheckCodeResult}
        routes.post("v1/user/transfer/create", needsToken = true) { call ->
            val login = call.account.login
            val from = call.string("from_wallet_type").orEmpty()
            val to = call.string("to_wallet_type").orEmpty()
            val currency = call.string("currency").orEmpty()
            val amount = call.string("amount")?.toBigDecimalOrNull()
            if (from !in WalletBook.GROUPS || to !in WalletBook.GROUPS || from == to) {
                return@post Replies.error(422, "Choose two different wallets.", mapOf("to_wallet_type" to "Choose two different wallets."))
            }
            if (book.wallet(login, from, currency) == null) return@post Replies.error(422, "This coin can't be transferred.")
            if (amount == null || amount.signum() <= 0) return@post Replies.error(422, "Enter an amount.", mapOf("amount" to "Enter an amount."))
            try {
                book.transfer(login, from, to, currency, amount)
            } catch (e: InsufficientFunds) {
                return@post Replies.error(422, "Insufficient funds.", mapOf("amount" to "Insufficient funds."))
            }
            val transactions = book.transactions(login, from).firstOrNull() to book.transactions(login, to).firstOrNull()
            Replies.ok(buildJsonObject {
                for (group in WalletBook.GROUPS) {
                    val key = RESULT_KEYS.getValue(group)
                    val moved = group == from || group == to
                    put("${key}_balance", if (moved) book.wallet(login, group, currency)!!.balance.toPlainString() else null)
                    put("${key}_transaction_uuid", when (group) {
                        from -> transactions.first?.uuid
                        to -> transactions.second?.uuid
                        else -> null
                    })
                }
            })
        }

        // BatchUploadDto {items} -> refused: no transfer here asks for a code to check.
        routes.post("v1/user/transfer/check-code", needsToken = true) { _ ->
            Replies.error(422, "No code was asked for.")
        }
    }
}
