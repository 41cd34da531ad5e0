/*
 * Serializable support-ticket entry: three fields read snake_case JSON keys, created goes through
 * ZonedDateTimeSerializer, and the class has an explicit serial name.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so under default Json settings each key must be present, even if its
 * value is null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.support.SupportTicketItemDto")
internal data class SupportTicketItemDto(
    val uuid: String?,
    val title: String?,
    @SerialName("merchant_uuid")
    val merchantUuid: String?,
    val status: TicketStatus?,
    @SerialName("last_message")
    val lastMessage: TicketMessageDto?,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val created: ZonedDateTime?,
    @SerialName("unread_count")
    val unreadCount: Int?,
)
