/*
 * Lists the stream channels; each entry's serial name and value are the same lowercase string.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StreamChannel(val value: String) {
    @SerialName("depth") DEPTH("depth"),
    @SerialName("ticker") TICKER("ticker"),
    @SerialName("trade") TRADE("trade"),
    @SerialName("lastprice") LASTPRICE("lastprice")
}
