package unnamed

import kotlinx.serialization.Serializable

/** One page of the ticket list. */
@Serializable
data class SupportTicketResultDto(
    val items: List<SupportTicketDto>? = null,
    val pagination: PaginationDto? = null,
)
