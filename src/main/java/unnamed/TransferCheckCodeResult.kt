/*
 * Serializable result of a transfer code check, holding a transaction id and a balance for each of
 * four wallets: p2p user, merchant, user and trade.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.bundle.confirmation_data.data.TransferCheckCodeResult")
data class TransferCheckCodeResult(
    @SerialName("p2p_user_wallet_transaction_uuid")
    val p2pUserWalletTransactionUuid: String?,

    @SerialName("p2p_user_wallet_balance")
    val p2pUserWalletBalance: String?,

    @SerialName("merchant_wallet_balance")
    val merchantWalletBalance: String?,

    @SerialName("merchant_wallet_transaction_uuid")
    val merchantWalletTransactionUuid: String?,

    @SerialName("user_wallet_balance")
    val userWalletBalance: String?,

    @SerialName("user_wallet_transaction_uuid")
    val userWalletTransactionUuid: String?,

    @SerialName("trade_wallet_balance")
    val tradeWalletBalance: String?,

    @SerialName("trade_wallet_transaction_uuid")
    val tradeWalletTransactionUuid: String?,
)
