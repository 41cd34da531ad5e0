package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer of the unread notifications call; its result holds the count.
 */
@Serializable
data class UnreadNotificationsResponse(
    @JvmField
    val result: NotificationsCountDto? = null,
)
