package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the user's support tickets.
 */
@Serializable
data class SupportTicketPage(
    val items: List<SupportTicketItemDto>? = null,
    @SerialName("paginate")
    val paginateDto: PaginateDto? = null,
)
