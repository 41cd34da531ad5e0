/*
 * Wallet screen state whose defaults describe an idle, error-free, empty list with no amount
 * titles.
 */
package unnamed

data class WalletsState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val wallets: List<TransferBalancesUiModel> = emptyList(),
    val minAmountTitle: String? = null,
    val maxAmountTitle: String? = null,
)
