package unnamed

/**
 * The trading overview: the trade balance in the equivalent currency, the first trade wallets and
 * the trade account's recent activity. Null values are not loaded yet.
 */
data class WalletState(
    val isRefreshing: Boolean = false,
    val balance: String? = null,
    val currencyCode: String? = null,
    val assets: PaginationState<AssetItem>? = null,
    val recentActivity: List<WalletTransactionUiModel>? = null,
)
