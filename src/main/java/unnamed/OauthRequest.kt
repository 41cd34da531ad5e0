/*
 * Serializable OAuth request with a required provider plus optional token and device identifier,
 * the latter encoded under the key device_uuid.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.security.oauth.OauthRequest")
data class OauthRequest(
    val provider: String,
    val token: String? = null,
    @SerialName("device_uuid") val deviceUuid: String? = null,
)
