package unnamed

import kotlinx.serialization.Serializable

@Serializable
enum class StreamChannel(val value: String) {
    DEPTH("depth"),
    TICKER("ticker"),
    TRADE("trade"),
    LASTPRICE("lastprice")
}
