package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of a support ticket; a closed ticket takes no more messages.
 */
@Serializable
enum class TicketStatus {
    @SerialName("open")
    OPEN,

    @SerialName("closed")
    CLOSED,
}
