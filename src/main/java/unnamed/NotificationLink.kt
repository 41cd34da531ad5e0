package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The link a notification carries; MainNotificationsItemLinkModel holds the same fields.
 */
@Serializable
data class NotificationLink(
    val text: String? = null,
    val route: String? = null,
    val id: String? = null,
    val type: String? = null,
)
