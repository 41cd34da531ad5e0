/*
 * Service entry decoded from snake_case JSON keys; no field has a default, so each key must be
 * present, though transports may be null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServicesDto(
    @SerialName("code")
    val code: String,
    @SerialName("max_count")
    val maxCount: Int,
    @SerialName("min_count")
    val minCount: Int,
    @SerialName("name")
    val name: String,
    @SerialName("sort_priority")
    val sortPriority: Int,
    @SerialName("transports")
    val transports: List<TransportDto>?
)
