/*
 * Serializable request body setting one notification key's on/off status for a transport.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ChangeNotificationsSettingRequest(
    val key: String, val status: Boolean, val transport: String,
)
