package unnamed

/**
 * The currency selection screen: the currencies matching [query] and the user's equivalent
 * currency ([selectedCode]), which the list marks as selected.
 */
data class CurrenciesUiState(
    val items: List<SelectableCurrencyUiModel> = emptyList(),
    val query: String = "",
    val selectedCode: String? = null,
)
