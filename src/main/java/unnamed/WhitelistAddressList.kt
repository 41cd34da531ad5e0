package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of the address whitelist list: the whitelisted withdrawal addresses and whether the
 * whitelist is on.
 */
@Serializable
data class WhitelistAddressList(
    val state: Int? = null,
    val result: WhitelistAddressPage? = null,
)
