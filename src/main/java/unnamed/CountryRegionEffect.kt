package unnamed

/** What the country / region picker asks its screen to do: leave once a pick is saved, or show an error. */
sealed interface CountryRegionEffect {
    data class OnFinish(val event: CountryRegionEvent) : CountryRegionEffect

    data class ShowSnackBarState(val state: SnackBarStateUiModel) : CountryRegionEffect
}
