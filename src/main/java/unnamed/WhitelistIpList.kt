package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of the API IP whitelist list: the whitelisted IPs and whether the whitelist is on.
 */
@Serializable
data class WhitelistIpList(
    val state: Int? = null,
    val result: WhitelistIpPage? = null,
)
