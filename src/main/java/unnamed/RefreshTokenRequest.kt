/*
 * Serializable token-refresh request; refreshToken is written under the key refresh_token, while
 * token keeps its own name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.RefreshTokenRequest")
data class RefreshTokenRequest(
    val token: String,
    @SerialName("refresh_token")
    val refreshToken: String,
)
