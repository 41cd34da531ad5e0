package unnamed

import java.time.ZonedDateTime

/** What the ticket's chat socket reports: it connected, a message came, or it disconnected. */
sealed interface TicketMessage {
    data object Connected : TicketMessage

    data class Message(
        val id: String?,
        val text: String?,
        val attachments: SupportAttachmentsModel?,
        val isMine: Boolean?,
        val isRead: Boolean?,
        val date: ZonedDateTime?,
    ) : TicketMessage

    data class Disconnected(val reason: String?) : TicketMessage
}
