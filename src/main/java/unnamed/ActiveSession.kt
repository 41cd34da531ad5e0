package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One signed-in session of v1/user/sessions. Every field defaults to null, so absent keys decode
 * without failing.
 */
@Serializable
data class ActiveSession(
    val uuid: String? = null,
    @SerialName("device_name") val deviceName: String? = null,
    @SerialName("device_type") val deviceType: String? = null,
    @SerialName("ip_country_code") val ipCountryCode: String? = null,
    val location: String? = null,
    val current: Boolean? = null,
)
