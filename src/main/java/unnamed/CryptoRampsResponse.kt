package unnamed

import kotlinx.serialization.Serializable

/**
 * Answer of v1/user/ramp/list: the names of the on-ramps that buy into the wallet on the network.
 */
@Serializable
data class CryptoRampsResponse(
    val state: Int? = null,
    val result: List<String>? = null,
)
