package unnamed

import kotlinx.serialization.Serializable

/** A market's day figures as the trade socket's "ticker" event carries them. */
@Serializable
data class TickerData(
    val priceDelta: String? = null,
    val priceChangePercent: String? = null,
    val weightedAvgPrice: String? = null,
    val prevClosePrice: String? = null,
    val high: String? = null,
    val low: String? = null,
    val volume: String? = null,
    val s: String? = null,
)
