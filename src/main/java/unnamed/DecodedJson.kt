/*
 * A serializable holder for a JSON object with uuid, ip, device and browser fields; every field is
 * nullable and is bound to its JSON key.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.domain.model.signIn.DecodedJson")
data class DecodedJson(
    @SerialName("uuid") val uuId: String?,
    @SerialName("ip") val ip: String?,
    @SerialName("device") val device: String?,
    @SerialName("browser") val browser: String?
)
