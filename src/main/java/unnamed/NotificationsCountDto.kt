/*
 * Serializable response body carrying a count that may be absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsCountDto(
    val count: Int?
)
