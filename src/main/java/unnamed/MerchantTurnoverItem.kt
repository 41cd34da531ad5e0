package unnamed

/**
 * A merchant's turnover for one period: the amount and its currency.
 */
data class MerchantTurnoverItem(
    val amount: String? = null,
    val currencyCode: String? = null,
    val currencySymbol: String? = null,
)
