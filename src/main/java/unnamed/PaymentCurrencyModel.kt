/*
 * Holds a payment currency's code, icon, symbol, kind and networks, each optional.
 */
package unnamed

data class PaymentCurrencyModel(
    val currencyCode: String? = null,
    val icon: String? = null,
    val symbol: String? = null,
    val type: CurrencyKind? = null,
    val networks: List<PriceItem>? = null
)
