/*
 * Closed set of user events for a country search screen: selecting a country, editing the query,
 * reaching the end of the list, pulling to refresh and retrying a load.
 */
package unnamed

/**
 * UI events triggered by the user.
 */
sealed interface CountrySearchEvent {
    data class CountrySelected(
        val country: CountryRegionUiModel,
    ) : CountrySearchEvent

    data class SearchChanged(
        val value: String,
    ) : CountrySearchEvent

    data object ScrollEndReached : CountrySearchEvent

    data object RefreshPulled : CountrySearchEvent

    data object RetryLoadClicked : CountrySearchEvent
}
