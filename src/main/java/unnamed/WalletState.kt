package unnamed

/**
 * The trading overview. Fields default to null or false, so an empty WalletState() is valid before
 * any data has loaded.
 */
data class WalletState(

    val balance: String? = null,
    val iconPlaceholder: String? = null,
    val openOrders: List<Any>? = null,
    val unreadNotificationsCount: String? = null,
    val selectedOpenOrder: Nothing? = null,
    val orderHistory: List<HistoryOrder>? = null,
    val selectedHistoryOrder: HistoryOrder? = null,
    val currencySymbol: String? = null,
    val currencyCode: String? = null,
    val isRefreshing: Boolean = false,
    val fees: Fees? = null,
    val isConnected: Boolean = false,
    val isSendAvailable: Boolean = false,
    val isTransferAvailable: Boolean = false,
    val assets: PaginationState<AssetItem>? = null,
    val recentActivity: List<WalletTransactionUiModel>? = null,
) {

    val nextPage: String
        get() {
            // With no step, or a step that does not parse as an integer, paging starts from "1". A
            // step of "3" gives "4".
            val step = fees?.pagination?.step ?: return "1"
            val stepNumber = step.toIntOrNull() ?: return "1"

            return (stepNumber + 1).toString()
        }
}
