/*
 * Serializable support ticket message whose fields are all nullable. The JSON keys is_me and
 * is_read map to camel-case properties, and created goes through ZonedDateTimeSerializer.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.bundle.data.network.model.support.TicketMessageDto")
data class TicketMessageDto(
    val id: Int?,
    val message: String?,
    val attachments: TicketAttachments?,
    @SerialName("is_me")
    val isMe: Boolean?,
    @SerialName("is_read")
    val isRead: Boolean?,
    @Serializable(ZonedDateTimeSerializer::class)
    val created: ZonedDateTime?,
)
