package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The whitelisted API IPs and whether the IP whitelist is on.
 */
@Serializable
data class WhitelistIpPage(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
    val items: List<String>? = null,
)
