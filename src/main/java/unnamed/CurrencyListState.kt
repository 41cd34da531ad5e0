package unnamed

/**
 * The payment currency picker's state: the kinds it offers (one page each), the server's
 * currencies, the search query and whether the list is loading. currencyCode is the picker's title.
 */
data class CurrencyListState(
    val currencyCode: String? = null,
    val currencyKinds: List<CurrencyKind> = emptyList(),
    val currencies: List<PaymentCurrencyModel> = emptyList(),
    val query: String = "",
    val isLoading: Boolean = true,
)
