package unnamed

/** The available-countries picker's state (AvailableCountriesViewModel, AvailableCountriesSelectionHandler). */
data class AvailableCountriesUiState(
    val selectedCountry: CountryItem? = null,
    val countries: List<CountryItem> = emptyList(),
    val searchResult: List<CountryItem> = emptyList(),
    val searchQuery: String = "",
    val isLoading: Boolean = true
)
