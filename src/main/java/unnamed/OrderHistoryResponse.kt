package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the user's finished exchange orders (v1/exchange/order/history).
 */
@Serializable
data class OrderHistoryResponse(
    val items: List<TradeOrderDto>? = null,
    @SerialName("paginate")
    val paginateDto: PaginateDto? = null,
)
