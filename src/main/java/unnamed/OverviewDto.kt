package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v2/user/wallets/overview: the total and the balance of each wallet kind.
 */
@Serializable
data class OverviewDto(
    @SerialName("total_balance_equivalent")
    val totalBalanceEquivalent: String? = null,
    @SerialName("merchant_wallet")
    val merchantWallet: MerchantWalletDto? = null,
    @SerialName("p2p_wallet")
    val p2pWallet: P2pWalletDto? = null,
    @SerialName("user_wallet")
    val userWallet: UserWalletDto? = null,
    @SerialName("trade_wallet")
    val tradeWallet: TradeWalletDto? = null,
)
