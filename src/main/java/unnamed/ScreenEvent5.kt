package unnamed

/**
 * UI events triggered by the user.
 */
sealed interface ScreenEvent5 {
    data class CountrySelected(
        val country: CountryRegionUiModel,
    ) : ScreenEvent5

    data class SearchChanged(
        val value: String,
    ) : ScreenEvent5

    /**
     * These events carry no data, so they are objects and all references to one compare equal.
     */
    data object ScrollEndReached : ScreenEvent5

    data object RefreshPulled : ScreenEvent5

    data object RetryLoadClicked : ScreenEvent5
}
