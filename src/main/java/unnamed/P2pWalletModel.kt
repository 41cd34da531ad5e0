/*
 * Describes a user's P2P wallet, where every field is optional except the type, which defaults to
 * P2P.
 */
package unnamed

data class P2pWalletModel(
    val isP2pWalletsExists: Boolean? = null,
    val p2pWalletBalanceEquivalent: String? = null,
    val percentOfTotal: Double? = null,
    val walletType: AccountType = AccountType.P2P,
    val totalTradesCount: Int? = null,
    val positiveFeedbackPercent: String? = null,
)
