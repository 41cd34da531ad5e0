// Stub server: staking (StakingApi): the overview (the offers below, what the account has staked per
// coin and its totals in US dollars), the validators of a coin, freezing coins with a code (MerchantRoutes.ask/checkCode), a
// coin's staking info (what is staked, the reward to claim), its staking transactions, unstaking with
// a code and claiming the reward of one position or of all the coin's into the personal wallet (WalletBook). Positions live in StubState.merchants.staking.
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A coin the exchange stakes: its yearly rate (percent) and how long the coins stay frozen. */
class StakingOffer(val currency: String, val apr: String, val periodDays: Int)

object StakingRoutes {
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    val offers = listOf(StakingOffer("TRX", "4.5", 30), StakingOffer("ETH", "3.2", 90), StakingOffer("USDT", "6", 14))

    fun register(routes: Routes, state: StubState) {
        val positions = state.merchants.staking

        // -> AccountData {result: {offers: [OfferDto], staked: [StakedDto], user_staked: UserStakedDto}}
        routes.post("v2/staking/info", needsToken = true) { call ->
            val mine = positions.filter { it.login == call.account.login }
            fun usd(code: String, amount: BigDecimal) = amount.multiply(state.wallets.currencies.getValue(code).usdRate)
            fun sum(values: List<BigDecimal>) = values.fold(BigDecimal.ZERO, BigDecimal::add)
            val staked = mine.groupBy { it.currency }.map { (code, list) ->
                buildJsonObject {
                    put("currency_code", code)
                    put("currency_icon_url", "https://icons.stub/${code.lowercase()}.svg")
                    put("staked", sum(list.map { it.amount }).toPlainString())
                    put("available_reward", sum(list.map { it.reward }).toPlainString())
                    put("total_reward", sum(list.map { it.reward }).toPlainString())
                }
            }
            Replies.ok(buildJsonObject {
                put("offers", JsonArray(offers.map { offer ->
                    buildJsonObject {
                        put("currency_code", offer.currency)
                        put("currency_icon_url", "https://icons.stub/${offer.currency.lowercase()}.svg")
                        put("apr", offer.apr)
                        put("period_days", offer.periodDays)
                    }
                }))
                put("staked", JsonArray(staked))
                put("user_staked", buildJsonObject {
                    put("currency_code", "USD")
                    put("currency_symbol", "$")
                    put("staked", sum(mine.map { usd(it.currency, it.amount) }).setScale(2, RoundingMode.HALF_UP).toPlainString())
                    put("available_reward", sum(mine.map { usd(it.currency, it.reward) }).setScale(2, RoundingMode.HALF_UP).toPlainString())
                    put("total_reward", sum(mine.map { usd(it.currency, it.reward) }).setScale(2, RoundingMode.HALF_UP).toPlainString())
                })
            })
        }

        // -> StakedCoinInfoResponse {result: StakedDto}
        routes.post("v2/staking/wallet-info/{currency}", needsToken = true) { call ->
            val code = call.params.getValue("currency").uppercase()
            val currency = state.wallets.currencies[code]
                ?: return@post Replies.error(404, "The currency was not found.")
            val mine = positions.filter { it.login == call.account.login && it.currency == code }
            Replies.ok(buildJsonObject {
                put("currency_code", code)
                put("currency_hex", currency.hex)
                put("staked", mine.fold(BigDecimal.ZERO) { sum, it -> sum.add(it.amount) }.toPlainString())
                put("available_reward", mine.fold(BigDecimal.ZERO) { sum, it -> sum.add(it.reward) }.toPlainString())
                put("is_exists_burnable", false)
            })
        }

        // StakingConfirmRequest {user_wallet_uuid, amount, witness_address, period_days, ...} -> the
        // confirmations asked for; once the code passes (freeze/check-code -> {}) the amount leaves the
        // personal wallet for a new position
        routes.post("v2/staking/freeze/create-request", needsToken = true) { call ->
            val login = call.account.login
            val wallet = state.wallets.walletByUuid(login, call.string("user_wallet_uuid") ?: "")
            val amount = call.string("amount")?.toBigDecimalOrNull()
            when {
                wallet == null || wallet.group != WalletBook.PERSONAL -> Replies.error(422, "The wallet was not found.")
                amount == null || amount.signum() <= 0 -> Replies.error(422, "The amount must be greater than zero.")
                amount > wallet.balance -> Replies.error(422, "Insufficient funds.")
                else -> MerchantRoutes.ask(call, state) {
                    state.wallets.debit(login, WalletBook.PERSONAL, wallet.currency.code, amount, "stake")
                    val rate = offers.firstOrNull { it.currency == wallet.currency.code }?.apr?.toBigDecimal() ?: BigDecimal.ZERO
                    positions.add(StakingPosition(java.util.UUID.randomUUID().toString(), login, wallet.currency.code, amount, BigDecimal.ZERO, yearlyRate = rate))
                    Replies.reply(200, buildJsonObject { put("state", 1) })
                }
            }
        }
        routes.post("v2/staking/freeze/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }

        // form currency_code -> ConfigSrsResponse {result: [ConfigSrsItem {code, name}]}: the validators
        // (TRON's super representatives) a coin can be staked with; one per staked coin here
        routes.post("v2/staking/srs/list", needsToken = true) { call ->
            val code = call.field("currency_code")?.uppercase()
            val offer = offers.firstOrNull { it.currency == code }
                ?: return@post Replies.error(422, "The currency is not staked.", mapOf("currency_code" to "The currency is not staked."))
            Replies.reply(200, buildJsonObject {
                put("result", JsonArray(listOf(buildJsonObject {
                    put("code", "SR-${offer.currency}")
                    put("name", "${offer.currency} validator")
                })))
            })
        }

        // form user_wallet_uuid, cursor -> StakingTransactionResponse {result: {items: [StakingTransactionItem],
        // paginate}}: the account's positions in the wallet's coin (when staked, when they may be
        // unstaked), all on one page
        routes.post("v2/staking/transactions/list", needsToken = true) { call ->
            val login = call.account.login
            val wallet = state.wallets.walletByUuid(login, call.field("user_wallet_uuid") ?: "")
                ?: return@post Replies.error(404, "The wallet was not found.", mapOf("user_wallet_uuid" to "The wallet was not found."))
            val mine = positions.filter { it.login == login && it.currency == wallet.currency.code }
            Replies.reply(200, buildJsonObject {
                put("result", buildJsonObject {
                    put("items", JsonArray(mine.map { position ->
                        buildJsonObject {
                            put("uuid", position.uuid)
                            put("amount", position.amount.toPlainString())
                            put("date", position.createdAt.format(time))
                            // it earns from the moment it is staked (no waiting period here)
                            put("launch", position.createdAt.format(time))
                            // frozen for the coin's offer period from the day it was staked
                            offers.firstOrNull { it.currency == position.currency }?.let {
                                put("unstaking_available_date", position.createdAt.plusDays(it.periodDays.toLong()).format(time))
                            }
                            put("status", "staked")
                            put("can_unstake", true)
                            put("is_reward_claim_available", position.reward.signum() > 0)
                            put("reward_burns_on_early_unstake", false)
                        }
                    }))
                    put("paginate", buildJsonObject { put("has_more_pages", false) })
                })
            })
        }

        // form user_wallet_uuid, staking_transaction_uuid (empty: all the wallet's coin) -> the
        // confirmations asked for; once the code passes (unfreeze/check-code) the positions end and
        // their coins go back to the personal wallet
        routes.post("v2/staking/unfreeze/create-request", needsToken = true) { call ->
            val login = call.account.login
            val wallet = state.wallets.walletByUuid(login, call.field("user_wallet_uuid") ?: "")
            val one = call.field("staking_transaction_uuid").orEmpty()
            val chosen = positions.filter { it.login == login && it.currency == wallet?.currency?.code && (one.isEmpty() || it.uuid == one) }
            when {
                wallet == null || wallet.group != WalletBook.PERSONAL -> Replies.error(422, "The wallet was not found.")
                chosen.isEmpty() -> Replies.error(404, "The staking transaction was not found.")
                else -> MerchantRoutes.ask(call, state) {
                    positions.removeAll(chosen.toSet())
                    state.wallets.credit(login, WalletBook.PERSONAL, wallet.currency.code, chosen.fold(BigDecimal.ZERO) { sum, it -> sum.add(it.amount) }, "stake")
                    Replies.reply(200, buildJsonObject { put("state", 1) })
                }
            }
        }
        routes.post("v2/staking/unfreeze/check-code", needsToken = true) { call -> MerchantRoutes.checkCode(call, state) }

        // form uuid (a personal wallet) -> {}: the rewards of all the account's positions in its coin
        // go to it
        routes.post("v2/staking/claim-rewards-all", needsToken = true) { call ->
            val login = call.account.login
            val wallet = state.wallets.walletByUuid(login, call.field("uuid") ?: "")
                ?: return@post Replies.error(404, "The wallet was not found.", mapOf("uuid" to "The wallet was not found."))
            val mine = positions.filter { it.login == login && it.currency == wallet.currency.code && it.reward.signum() > 0 }
            if (mine.isEmpty()) return@post Replies.error(422, "There is no reward to claim.", mapOf("uuid" to "There is no reward to claim."))
            state.wallets.credit(login, WalletBook.PERSONAL, wallet.currency.code, mine.fold(BigDecimal.ZERO) { sum, it -> sum.add(it.reward) }, "stake")
            mine.forEach { it.reward = BigDecimal.ZERO }
            Replies.ok()
        }

        // {uuid} of a position: its reward goes to the personal wallet
        routes.post("v2/staking/claim-rewards-transaction", needsToken = true) { call ->
            val login = call.account.login
            val position = positions.firstOrNull { it.login == login && it.uuid == call.field("uuid") }
            when {
                position == null -> Replies.error(404, "The staking transaction was not found.", mapOf("uuid" to "The staking transaction was not found."))
                position.reward.signum() == 0 -> Replies.error(422, "There is no reward to claim.", mapOf("uuid" to "There is no reward to claim."))
                else -> {
                    state.wallets.credit(login, WalletBook.PERSONAL, position.currency, position.reward, "stake")
                    position.reward = BigDecimal.ZERO
                    Replies.ok()
                }
            }
        }
    }
}
