/*
 * Serializable payload holding one uuid string, encoded under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.HideNotificationRequest")
data class HideNotificationRequest(
    val uuid: String
)
