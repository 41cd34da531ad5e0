package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v2/external-auth/oauth/login: the session tokens, or the confirmations still needed.
 */
@Serializable
data class OAuthResponse(
    val state: Int? = null,
    val result: OAuthResult? = null,
)
