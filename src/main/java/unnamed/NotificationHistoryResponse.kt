package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/merchant/payment/notification-history: the webhook calls made for a payment.
 */
@Serializable
data class NotificationHistoryResponse(
    val state: Int? = null,
    val result: List<NotificationHistoryItemDto>? = null,
)
