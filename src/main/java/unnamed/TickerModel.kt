package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A market's day figures from the market API's ticker list: last price, 24h change in percent, 24h volume in the quote coin (the list shows it so and sorts by it). */
@Serializable
data class TickerModel(
    val symbol: String? = null,
    @SerialName("last") val lastPrice: Double? = null,
    val change: Double? = null,
    @SerialName("deal") val volume: Double? = null,
)
