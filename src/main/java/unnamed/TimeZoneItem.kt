package unnamed

import kotlin.time.Duration

/**
 * One time zone offered to the user: its id (e.g. "Europe/Berlin") and its offset from UTC.
 */
data class TimeZoneItem(
    val id: String,
    val offset: Duration,
)
