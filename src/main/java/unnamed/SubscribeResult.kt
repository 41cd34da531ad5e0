package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the support socket client sends after authorizing a channel. */
sealed interface SubscribeResult {
    /** `{"event":"pusher:subscribe","data":{"auth":…,"channel":…}}` */
    @Serializable
    data class Subscribe(
        @SerialName("event") val action: SubscribeAction,
        @SerialName("data") val channel: ChannelTicket,
    ) : SubscribeResult
}
