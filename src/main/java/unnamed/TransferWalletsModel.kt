/*
 * Holds immutable transfer data in which every field is optional and defaults to null.
 */
package unnamed

data class TransferWalletsModel(
    val currencyCode: String? = null,
    val availableWallets: List<TransferWalletModel>? = null,
    val balances: List<TransferBalancesModel>? = null,
    val minAmount: String? = null,
    val maxAmount: String? = null,
)
