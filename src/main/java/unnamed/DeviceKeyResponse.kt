package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of v1/user/refresh-device-key: the stored key under result. Every field defaults to null.
 */
@Serializable
data class DeviceKeyResponse(val state: Int? = null, val result: Result? = null) {

    @Serializable
    data class Result(@SerialName("device_key") val deviceKey: String? = null)
}
