/*
 * Serializable envelope whose JSON keys status, message and data map to nullable fields, with data
 * decoded as AsksBitsDataDto.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.trade.TradeOrderBookDto")
data class TradeOrderBookDto(
    @SerialName("status") val status: String?,
    @SerialName("message") val message: String?,
    @SerialName("data") val asksBitsDataDto: AsksBitsDataDto?,
)
