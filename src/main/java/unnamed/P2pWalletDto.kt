/*
 * Serializable payload for a P2P wallet section that maps snake_case JSON keys to properties.
 * Every field defaults to null, so absent keys decode without error.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class P2pWalletDto(
    @SerialName("is_p2p_wallets_exists")
    val isP2pWalletsExists: Boolean? = null,

    @SerialName("p2p_wallet_balance_equivalent")
    val p2pWalletBalanceEquivalent: String? = null,

    @SerialName("percent_of_total")
    val percentOfTotal: String? = null,

    @SerialName("total_trades_count")
    val totalTradesCount: Int? = null,

    @SerialName("positive_feedback_percent")
    val positiveFeedbackPercent: String? = null
)
