/*
 * Serializable time-zone response holding an integer state and the zone list read from key
 * "result".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.AvailableTimeZones")
data class AvailableTimeZones(
    val state: Int,
    @SerialName("result")
    val timeZonesList: List<TimeZoneDao>
)
