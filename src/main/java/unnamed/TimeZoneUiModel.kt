/*
 * Pairs a zone id with its offset and builds the label once, at construction; composeKey defaults
 * to a freshly generated value and counts in equality.
 */
package unnamed

import kotlin.math.absoluteValue
import kotlin.time.Duration
import kotlin.time.DurationUnit

data class TimeZoneUiModel(
    val id: String,
    val offset: Duration,
    val composeKey: String = generateComposeKey(),
) {
    val displayName: String

    init {
        // Example: for -3h30m, hours is -3, minutes is 30 and the sign is "-", giving "(GMT-03:30)
        // id".
        val hours = offset.toInt(DurationUnit.HOURS)
        val minutes = offset.toInt(DurationUnit.MINUTES).absoluteValue % 60
        val sign = if (offset.isNegative()) "-" else "+"
        val hoursString = (if (hours.absoluteValue < 10) "0" else "") + hours.absoluteValue
        val minutesString = (if (minutes.absoluteValue < 10) "0" else "") + minutes.absoluteValue
        displayName = "(GMT$sign$hoursString:$minutesString) $id"
    }
}
