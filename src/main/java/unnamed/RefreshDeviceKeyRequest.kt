/*
 * Serializable request that carries a single device key, written under the name device_key.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.RefreshDeviceKeyRequest")
data class RefreshDeviceKeyRequest(
    @SerialName("device_key") val deviceKey: String
)
