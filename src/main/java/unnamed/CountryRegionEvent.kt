package unnamed

/** The outcome a finished country / region picker reports: the code of the region now set. */
sealed interface CountryRegionEvent {
    data class OnCountryRegionChanged(val code: String) : CountryRegionEvent
}
