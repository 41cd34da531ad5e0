package unnamed

/** The part of the currency screen's state a search depends on: the query. */
class SearchKeySelector : (CurrenciesUiState) -> Any? {
    override fun invoke(state: CurrenciesUiState): Any? = state.query
}
