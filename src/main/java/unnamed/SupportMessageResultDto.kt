package unnamed

import kotlinx.serialization.Serializable

/** One page of a ticket's messages. */
@Serializable
data class SupportMessageResultDto(
    val items: List<TicketMessageDto>? = null,
    val pagination: PaginationDto? = null,
)
