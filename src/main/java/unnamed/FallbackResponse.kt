package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of /v2/trade/markets: the exchange's markets with their order sizes and decimals.
 */
@Serializable
data class FallbackResponse(
    val state: Int? = null,
    val result: List<MarketExchangeItem>? = null,
)
