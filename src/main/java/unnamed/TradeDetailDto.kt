/*
 * Serializable trade record mapped from the one-letter JSON keys p, q, T and d to price, quantity,
 * timestamp and direction.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.websocket.TradeDetailDto")
data class TradeDetailDto(
    @SerialName("p") val price: Double,
    @SerialName("q") val quantity: Double,
    @SerialName("T") val timestamp: Long,
    @SerialName("d") val direction: String,
) {
    /**
     * Prints the timestamp under a lowercase t, even though its JSON key is uppercase T.
     */
    override fun toString(): String = "TradeDetailDto(p=$price, q=$quantity, t=$timestamp, d=$direction)"
}
