package unnamed

/**
 * A date range: its first and last day, and the two as the server takes them in one parameter.
 */
data class DateRange2<S, E, P>(
    val start: S,
    val end: E,
    val dateParam: P,
)
