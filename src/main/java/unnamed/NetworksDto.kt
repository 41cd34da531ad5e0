/*
 * Serializable networks payload holding a uuid, a currency and a NetworkDto list, each optional
 * and null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.network.NetworksDto")
data class NetworksDto(
    @SerialName("uuid")
    val uuid: String? = null,
    @SerialName("currency")
    val currency: String? = null,
    @SerialName("networks")
    val networks: List<NetworkDto>? = null
)
