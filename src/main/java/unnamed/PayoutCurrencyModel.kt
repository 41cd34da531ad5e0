/*
 * Payout currency data where every field is optional and defaults to null.
 */
package unnamed

data class PayoutCurrencyModel(
    val currencyCode: String? = null,
    val icon: String? = null,
    val type: String? = null,
    val networks: List<PriceItem>? = null
)
