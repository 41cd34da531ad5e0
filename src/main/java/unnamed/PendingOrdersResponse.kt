package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the user's pending exchange orders (v1/exchange/order/pending).
 */
@Serializable
data class PendingOrdersResponse(
    val items: List<TradeOrderDto>? = null,
    @SerialName("paginate")
    val paginateDto: PaginateDto? = null,
)
