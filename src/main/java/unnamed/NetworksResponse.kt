/*
 * Serializable response holding a nullable state code, with its payload read from the key result
 * into networks.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.network.NetworksResponse")
data class NetworksResponse(
    val state: Int? = null,
    @SerialName("result")
    val networks: NetworksDto? = null,
)
