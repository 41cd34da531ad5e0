/*
 * Serializable model with one nullable auth string, stored under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.samplepay.bundle.data.network.websocket.model.AuthSocketTokenDto")
data class AuthSocketTokenDto(
    val auth: String?
)
