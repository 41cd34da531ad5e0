/*
 * Decodes the wallets overview answer, in which every key may be absent, and turns it into the
 * OverviewModel the app keeps. Each wallet section maps to its own model only when present, and a
 * missing section stays null. Balances, flags and counts pass through as decoded, while each
 * percentOfTotal string is parsed to a Double.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v2/user/wallets/overview: the total and the balance of each wallet kind.
 */
@Serializable
data class OverviewDto(
    @SerialName("total_balance_equivalent")
    val totalBalanceEquivalent: String? = null,
    @SerialName("merchant_wallet")
    val merchantWallet: MerchantWalletDto? = null,
    @SerialName("p2p_wallet")
    val p2pWallet: P2pWalletDto? = null,
    @SerialName("user_wallet")
    val userWallet: UserWalletDto? = null,
    @SerialName("trade_wallet")
    val tradeWallet: TradeWalletDto? = null,
) {
    /** The overview as the app keeps it; shares of the total become numbers (null when unreadable). */
    fun toModel(): OverviewModel = OverviewModel(
        totalBalanceEquivalent = totalBalanceEquivalent,
        merchantWallet = merchantWallet?.let {
            // A percentOfTotal of "12.5" becomes 12.5. Text that is not a number, or a missing
            // value, becomes null rather than failing the whole mapping.
            MerchantWalletModel(it.merchantWalletBalanceEquivalent, it.percentOfTotal?.toDoubleOrNull())
        },
        p2pWallet = p2pWallet?.let {
            // Apart from percentOfTotal, the p2p fields, including the trade count and the
            // feedback percent, go over exactly as decoded.
            P2pWalletModel(
                isP2pWalletsExists = it.isP2pWalletsExists,
                p2pWalletBalanceEquivalent = it.p2pWalletBalanceEquivalent,
                percentOfTotal = it.percentOfTotal?.toDoubleOrNull(),
                totalTradesCount = it.totalTradesCount,
                positiveFeedbackPercent = it.positiveFeedbackPercent,
            )
        },
        userWallet = userWallet?.let {
            // The user wallet carries its staking, wallet and trading equivalents and its payout
            // freeze timeout next to its share; only the share is converted.
            UserWalletModel(
                isUserWalletsExists = it.isUserWalletsExists,
                payoutFreezeTimeout = it.payoutFreezeTimeout,
                stakingBalanceEquivalent = it.stakingBalanceEquivalent,
                walletBalanceEquivalent = it.walletBalanceEquivalent,
                tradingBalanceEquivalent = it.tradingBalanceEquivalent,
                percentOfTotal = it.percentOfTotal?.toDoubleOrNull(),
            )
        },
        tradeWallet = tradeWallet?.let {
            // tradeWalletHoldBalanceEquivalent is kept beside tradeWalletBalanceEquivalent, and
            // this share follows the same parse rule as the other wallets.
            TradeWalletModel2(
                tradeWalletBalanceEquivalent = it.tradeWalletBalanceEquivalent,
                percentOfTotal = it.percentOfTotal?.toDoubleOrNull(),
                tradeWalletHoldBalanceEquivalent = it.tradeWalletHoldBalanceEquivalent,
            )
        },
    )
}
