package unnamed

import java.util.ArrayList

/**
 * Holds the time zones offered to the user.
 */
data class TimeZoneResultModel(
    val timeZones: ArrayList<TimeZoneItem>
)
