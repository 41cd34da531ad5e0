package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One support ticket in the ticket list. */
@Serializable
data class SupportTicketDto(
    val id: String? = null,
    val title: String? = null,
    val status: TicketStatus? = null,
    @SerialName("last_message") val lastMessage: TicketMessageDto? = null,
    @SerialName("created_at")
    @Serializable(ZonedDateTimeSerializer::class)
    val createdAt: ZonedDateTime? = null,
    @SerialName("unread_count") val unreadCount: Int? = null,
)
