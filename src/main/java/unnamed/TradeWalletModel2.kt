/*
 * Holds a trade wallet's balance and hold-balance equivalents as strings, its share of the total,
 * and its account type, which defaults to TRADE.
 */
package unnamed

data class TradeWalletModel2(
    val tradeWalletBalanceEquivalent: String? = null,
    val percentOfTotal: Double? = null,
    val tradeWalletHoldBalanceEquivalent: String? = null,
    val walletType: AccountType = AccountType.TRADE,
) {
    /**
     * Prints the name TradeWalletModel rather than this class's name, so log output shows that
     * name.
     */
    override fun toString(): String =
        "TradeWalletModel(tradeWalletBalanceEquivalent=$tradeWalletBalanceEquivalent, percentOfTotal=$percentOfTotal" +
            ", tradeWalletHoldBalanceEquivalent=$tradeWalletHoldBalanceEquivalent, walletType=$walletType)"
}
