/*
 * Immutable snapshot of market screen data in which every field has a default, so MarketState()
 * with no arguments is a valid empty state.
 */
package unnamed

/**
 * The generated equals, hashCode and copy cover all fifteen constructor properties, so copy
 * changes only the named fields.
 */
data class MarketState(
    val currencySymbol: String? = null,
    val currencyCode: String? = null,
    val totalBalance: String? = null,
    val allTradesQuantity: String? = null,
    val myOffersQuantity: Int? = null,
    val positiveFeedBackPercent: Double? = null,

    // Order
    val bestBuyOffers: List<OrderModel>? = null,
    val bestSellOffers: List<OrderModel>? = null,
    val bestTotalOffers: List<OrderModel>? = null,

    // Transfer
    val isTransferAvailable: Boolean = false,
    val isSendAvailable: Boolean = false,

    //UI
    val iconPlaceHolder: String? = null,
    val isRefreshing: Boolean = false,
    val userPrefs: UserPrefs? = null,
    val p2pName: String? = null
) {
    /**
     * This hand-written string is labelled State rather than MarketState and lists all fifteen
     * properties by hand, so a new property must be added here too.
     */
    override fun toString(): String =
        "State(currencySymbol=$currencySymbol, currencyCode=$currencyCode, totalBalance=$totalBalance, " +
            "allTradesQuantity=$allTradesQuantity, myOffersQuantity=$myOffersQuantity, " +
            "positiveFeedBackPercent=$positiveFeedBackPercent, bestBuyOffers=$bestBuyOffers, " +
            "bestSellOffers=$bestSellOffers, bestTotalOffers=$bestTotalOffers, " +
            "isTransferAvailable=$isTransferAvailable, isSendAvailable=$isSendAvailable, " +
            "iconPlaceHolder=$iconPlaceHolder, isRefreshing=$isRefreshing, userPrefs=$userPrefs, " +
            "p2pName=$p2pName)"
}
