/*
 * Holds optional balance and transaction-UUID strings for four wallet kinds; every field defaults
 * to null, so callers set only the wallets they have.
 */
package unnamed

data class TransferCheckCodeModel(
    val p2pUserWalletTransactionUuid : String? = null,
    val p2pUserWalletBalance : String? = null,

    val merchantWalletBalance : String? = null,
    val merchantWalletTransactionUuid : String? = null,

    val userWalletBalance : String? = null,
    val userWalletTransactionUuid : String? = null,
    val tradeWalletBalance : String? = null,
    val tradeWalletTransactionUuid : String? = null,
)
