package unnamed

data class State(
    val selectedCountry: CountryItem? = null,
    val countries: List<CountryItem> = emptyList(),
    val searchResult: List<CountryItem> = emptyList(),
    val searchQuery: String = "",
    val isLoading: Boolean = true
)
