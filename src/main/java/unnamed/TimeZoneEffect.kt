package unnamed

/**
 * One-off events of the time zone settings: Saved follows a zone the server has accepted.
 */
sealed interface TimeZoneEffect {
    data object Saved : TimeZoneEffect
}
