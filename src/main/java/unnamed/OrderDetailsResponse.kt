package unnamed

import kotlinx.serialization.Serializable

/**
 * Body of /v1/exchange/order/details, shaped like TradingHistoryResponse: the orders under data.
 */
@Serializable
data class OrderDetailsResponse(
    val status: String? = null,
    val message: String? = null,
    val data: List<TradingHistoryDto>? = null
)
