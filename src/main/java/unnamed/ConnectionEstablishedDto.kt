/*
 * Serializable connection-established payload mapping the snake_case keys socket_id and
 * activity_timeout. Both fields may be null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class ConnectionEstablishedDto(
    @SerialName("socket_id")
    val socketId: String?,
    @SerialName("activity_timeout")
    val activityTimeout: Int?
)
