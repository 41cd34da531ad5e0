/*
 * Support ticket list item, every field nullable and defaulting to null.
 */
package unnamed

import java.time.ZonedDateTime

data class SupportTicketModel(
    val uuid: String? = null,
    val title: String? = null,
    val merchantUuid: String? = null,
    val status: TicketStatus? = null,
    val lastMessage: TicketMessageUiModel? = null,
    val created: ZonedDateTime? = null,
    val unreadCount: Int? = null
)
