package unnamed

import kotlinx.serialization.SerialName
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * Answer of v1/merchant/payment/notification-history: the webhook calls made for a payment.
 */
@Serializable
data class NotificationHistoryResponse(
    val state: Int? = null,
    val result: List<NotificationHistoryItemDto>? = null,
) {
    /** The last call of the list as the webhook logs screen shows it; no call gives an empty log. */
    fun toWebhookLogsModel(): WebhookLogsModel {
        val last = result?.lastOrNull() ?: return WebhookLogsModel()
        return WebhookLogsModel(
            urlCallback = last.url,
            responseHttpCode = last.responseCode,
            requestBody = last.requestBody,
            createdAt = last.createdAt?.let { runCatching { ZonedDateTime.parse(it) }.getOrNull() },
        )
    }
}
