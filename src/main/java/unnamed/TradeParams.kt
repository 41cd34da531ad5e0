package unnamed

import kotlinx.serialization.Serializable

/** What a trade-socket subscription asks for: the market, the order-book scale index and the chart interval. */
@Serializable
data class TradeParams(
    val symbol: String,
    val scale: Int,
    val interval: String,
)
