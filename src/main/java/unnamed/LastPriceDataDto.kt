/*
 * A serializable payload pairing a symbol and a price, both nullable strings, stored under the
 * short serial names s and p.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.websocket.LastPriceDataDto")
data class LastPriceDataDto(
    @SerialName("s") val symbol: String?,
    @SerialName("p") val price: String?,
)
