package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A private ticket channel with the token the server gave for it. */
@Serializable
data class ChannelTicket(
    @SerialName("auth") val token: String,
    @SerialName("channel") val name: String,
)
