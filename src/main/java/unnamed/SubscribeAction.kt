package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The event names the support socket client sends (Pusher protocol). */
@Serializable
enum class SubscribeAction {
    @SerialName("pusher:subscribe")
    SUBSCRIBE,
}
