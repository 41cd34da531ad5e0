package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One coin's balance in each of the user's wallets (absent where the user has no such wallet). */
@Serializable
data class BalanceDto(
    @SerialName("user_wallet") val userWallet: String? = null,
    @SerialName("p2p_wallet") val p2pWallet: String? = null,
    @SerialName("merchant_wallet") val merchantWallet: String? = null,
    @SerialName("trade_wallet") val tradeWallet: String? = null,
) {
    /** The balance in the wallet of [type]. */
    fun of(type: AccountType): String? = when (type) {
        AccountType.PERSONAL -> userWallet
        AccountType.P2P -> p2pWallet
        AccountType.BUSINESS -> merchantWallet
        AccountType.TRADE -> tradeWallet
    }
}
