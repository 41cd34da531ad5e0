package unnamed

/** What the balance report view model asks its screen to do. */
sealed interface EmailCheckEffect {
    /** Open the date picker for the report's day. */
    data class ShowDatePeriod(val dialog: DialogAction) : EmailCheckEffect
}
