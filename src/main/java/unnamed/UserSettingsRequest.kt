package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the whitelist switch: 1 turns a whitelist on, 0 off, and an absent key leaves it as is.
 */
@Serializable
data class UserSettingsRequest(
    @SerialName("ip_whitelist")
    val ipWhitelist: Int? = null,
    @SerialName("address_whitelist")
    val addressWhitelist: Int? = null,
)
