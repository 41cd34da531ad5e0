package unnamed

import java.time.ZonedDateTime

/**
 * One ticket as the tickets list shows it; its key is the ticket's uuid.
 */
data class TicketData(
    val uuid: String? = null,
    val title: String? = null,
    val merchantUuid: String? = null,
    val status: TicketStatus? = null,
    val lastMessage: TicketMessageUiModel? = null,
    val created: ZonedDateTime? = null,
    val unreadCount: Int? = null,
) : KeyedItem {
    override val key: String
        get() = uuid.toString()
}
