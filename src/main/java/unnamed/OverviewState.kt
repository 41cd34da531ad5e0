package unnamed

/**
 * What the overview shows: the balances (null until they arrive), the user's equivalent currency
 * and security state, the unread notifications badge and the hints still to show.
 */
data class OverviewState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val headerTitle: String? = null,
    val currencyCode: String? = null,
    val totalBalance: String? = null,
    val convertedBalance: String? = null,
    val personalBalance: String? = null,
    val businessBalance: String? = null,
    val p2pBalance: String? = null,
    val tradingBalance: String? = null,
    val isKycVerified: Boolean? = null,
    val kycStatusKey: String? = null,
    val isTwoStepAuthEnabled: Boolean? = null,
    val notificationsBadge: String? = null,
    val hints: List<OverviewHint> = emptyList(),
)
