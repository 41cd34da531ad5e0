package unnamed

/**
 * The country / region picker's state (CountryRegionViewModel): the search text, the name of the
 * user's current country from the settings, and whether a pick is being saved.
 */
data class CountrySearchState(
    val search: String = "",
    val currentCountry: String? = null,
    val isLoading: Boolean = false,
)
