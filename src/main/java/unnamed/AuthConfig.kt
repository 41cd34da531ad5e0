package unnamed

/**
 * The phone form's country list: the countries the picker offers ([countries], narrowed by
 * [search]) and whether it is still being loaded.
 */
data class AuthConfig(
    val countries: List<CountryItem> = emptyList(),
    val search: String = "",
    val isLoading: Boolean = true,
)
