package unnamed

/**
 * What the overview shows: the balances and wallets (null until they arrive), the user's equivalent
 * currency and security state, the unread notifications badge and the hints still to show.
 */
data class OverviewState(
    val isRefreshing: Boolean = false,
    val currencySymbol: String? = null,
    val currencyCode: String? = null,
    val totalBalance: String? = null,
    val isKycEnabled: Boolean? = null,
    val twoFaEnabled: Boolean? = null,
    val userWalletModel: UserWalletModel? = null,
    val p2pWalletModel: P2pWalletModel? = null,
    val merchantWalletModel: MerchantWalletModel? = null,
    val tradeWalletModel: TradeWalletModel2? = null,
    val hints: List<OverviewHint> = emptyList(),
    val isStakingAvailable: Boolean = false,
    val isConverterAvailable: Boolean = false,
    val kycStatusKey: String? = null,
    val unreadNotificationsCount: String? = null,
    val iconPlaceHolder: String? = null,
    val isLoading: Boolean = true,
    val headerTitle: String? = null,
    val convertedBalance: String? = null,
) {

    /**
     * True if the total balance or the user, merchant or p2p wallet is missing; tradeWalletModel
     * is not checked.
     */
    val hasMissingWallets: Boolean
        get() = totalBalance == null || userWalletModel == null || merchantWalletModel == null ||
            p2pWalletModel == null
}
