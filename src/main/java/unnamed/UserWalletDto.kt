/*
 * Maps snake_case JSON keys onto wallet summary fields. Every field is nullable with a null
 * default, so absent keys decode to null. Balances and the percentage are kept as strings.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserWalletDto(
    @SerialName("is_user_wallets_exists")
    val isUserWalletsExists: Boolean? = null,

    @SerialName("payout_freeze_timeout")
    val payoutFreezeTimeout: String? = null,

    @SerialName("staking_balance_equivalent")
    val stakingBalanceEquivalent: String? = null,

    @SerialName("wallet_balance_equivalent")
    val walletBalanceEquivalent: String? = null,

    @SerialName("trading_balance_equivalent")
    val tradingBalanceEquivalent: String? = null,

    @SerialName("percent_of_total")
    val percentOfTotal: String? = null
)
