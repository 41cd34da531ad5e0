package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of support messages.
 */
@Serializable
data class SupportMessagePage(
    val items: List<TicketMessageDto>? = null,
    @SerialName("paginate")
    val paginateDto: PaginateDto? = null,
)
