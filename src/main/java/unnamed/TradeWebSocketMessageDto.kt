package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys "e" and "E" differ only by case, so the uppercase one is held as eventTimestamp.
 */
@Serializable
sealed interface TradeWebSocketMessageDto {
    /**
     * data is neither nullable nor defaulted, so a trade update without "d" fails to decode.
     */
    @Serializable
    data class TradeSocketMessageDtoUpdate(
        @SerialName("s") val symbol: String?,
        @SerialName("e") val event: String?,
        @SerialName("E") val eventTimestamp: Long?,
        @SerialName("S") val s2: String?,
        @SerialName("d") val data: List<TradeDetailDto>,
    ) : TradeWebSocketMessageDto

    @Serializable
    data class DepthSocketMessageDtoUpdate(
        @SerialName("s") val symbol: String?,
        @SerialName("e") val event: String?,
        @SerialName("E") val eventTimestamp: Long?,
        @SerialName("d") val data: AsksBitsDataDto?,
        @SerialName("i") val i: Int?,
    ) : TradeWebSocketMessageDto

    @Serializable
    data class TickerSocketMessageDto(
        @SerialName("s") val symbol: String?,
        @SerialName("e") val event: String?,
        @SerialName("E") val eventTimestamp: Long?,
        @SerialName("d") val data: TickerData?,
    ) : TradeWebSocketMessageDto

    @Serializable
    data class LastPriceSocketMessageDto(
        @SerialName("s") val symbol: String?,
        @SerialName("e") val event: String?,
        @SerialName("E") val eventTimestamp: Long?,
        @SerialName("d") val data: LastPriceDataDto?,
    ) : TradeWebSocketMessageDto
}
