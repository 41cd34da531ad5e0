/*
 * Describes one notification setting in serialized form: its key, title, description and
 * transports, each defaulting to null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.notifications.SettingsNotificationSettingItemDto")
data class SettingsNotificationSettingItemDto(
    val key: String? = null,
    val title: String? = null,
    val description: String? = null,
    val transports: List<SettingsNotificationTransportDto>? = null,
)
