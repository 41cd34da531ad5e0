/*
 * Closed set of socket message kinds, each wrapping one payload, so when-matching can be
 * exhaustive. Only the depth update requires a non-null payload.
 */
package unnamed

sealed interface SocketMessage {
    data class TickerSocketMessageModel(val data: TickerEvent?) : SocketMessage
    data class DepthSocketMessageUpdateModel(val data: DepthModel) : SocketMessage
    data class LastPriceSocketMessageModel(val data: LastPriceDataModel?) : SocketMessage
    data class TradeSocketMessageUpdateModel(val data: TradeDetailModel?) : SocketMessage
}
