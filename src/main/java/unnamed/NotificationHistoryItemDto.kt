package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One webhook call made for a payment: where it went, what came back, when, and the body sent.
 */
@Serializable
data class NotificationHistoryItemDto(
    val url: String? = null,
    val status: String? = null,
    @SerialName("response_code")
    val responseCode: Int? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("request_body")
    val requestBody: String? = null,
)
