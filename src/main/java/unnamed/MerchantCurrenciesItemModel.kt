/*
 * Display state of one merchant currency row; every field except isLoading is nullable and
 * defaults to null.
 */
package unnamed

data class MerchantCurrenciesItemModel(
    val currencyCode: String? = null,
    val currencyIconUrl: String? = null,
    val networkCode: String? = null,
    val isEnabled: Boolean? = null,
    val discountPercent: Int? = null,
    val isLoading: Boolean = false,
)
