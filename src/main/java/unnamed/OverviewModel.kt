/*
 * Gathers the total balance text and each kind of wallet model; any part may be absent.
 */
package unnamed

data class OverviewModel(
    val totalBalanceEquivalent: String? = null,
    val merchantWallet: MerchantWalletModel? = null,
    val p2pWallet: P2pWalletModel? = null,
    val userWallet: UserWalletModel? = null,
    val tradeWallet: TradeWalletModel2? = null
)
