package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of mobile-app notifications.
 */
@Serializable
data class MainNotificationsResult(
    val items: List<MainNotificationsItemDto>? = null,
    @SerialName("paginate")
    val paginateDto: PaginateDto? = null,
)
