/*
 * Decodes a response holding a state string and a list of notification items; missing fields
 * become null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.notifications.SettingsNotificationsResponse")
data class SettingsNotificationsResponse(
    val state: String? = null,
    val result: List<SettingsNotificationDto>? = null,
)
