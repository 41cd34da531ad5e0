package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/user/trusted-address/info: one trusted withdrawal address.
 */
@Serializable
data class TrustedAddressInfo(
    val state: Int? = null,
    val result: WhitelistAddressDto? = null,
)
