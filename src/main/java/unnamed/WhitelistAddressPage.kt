package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The whitelisted withdrawal addresses and whether the address whitelist is on.
 */
@Serializable
data class WhitelistAddressPage(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
    val items: List<WhitelistAddressDto>? = null,
)
