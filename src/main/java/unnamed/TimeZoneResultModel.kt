package unnamed

import java.util.ArrayList

/**
 * Holds the time zone list with its element type left unchecked.
 */
data class TimeZoneResultModel(
    val timeZones: ArrayList<*>
)
