package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The result of an OAuth login: tokens when the login is done, else the confirmations asked for.
 */
@Serializable
data class OAuthResult(
    val token: String? = null,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    val confirmation: List<ItemDto>? = null,
)
