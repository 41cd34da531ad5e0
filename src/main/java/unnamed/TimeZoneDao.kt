/*
 * Serializable time zone entry: the id comes from the timezone key, then an offset string and an
 * integer offset_timestamp.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeZoneDao(
    @SerialName("timezone")
    val timeZoneId: String,
    val offset: String,
    @SerialName("offset_timestamp")
    val offsetTimestamp: Int
)
