/*
 * Serializable holder for trade wallet balance figures. Each field is read from its snake_case
 * JSON key as an optional string that defaults to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TradeWalletDto(
	@SerialName("trade_wallet_balance_equivalent")
	val tradeWalletBalanceEquivalent: String? = null,
    @SerialName("percent_of_total")
	val percentOfTotal: String? = null,
    @SerialName("trade_wallet_hold_balance_equivalent")
	val tradeWalletHoldBalanceEquivalent: String? = null,
)
