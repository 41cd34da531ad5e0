/*
 * Error value with an optional message, null when none is given.
 */
package unnamed

data class TimeZoneErrorModel(
    val message: String? = null
)
