/*
 * Serializable notification setting item. The JSON keys type, is_active and is_disabled map to
 * name, enabled and isDisabled, each null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.notifications.SettingsNotificationSettingItemTransportDto")
data class SettingsNotificationTransportDto(
    @JvmField
    @SerialName("type")
    val name: String? = null,
    @JvmField
    @SerialName("is_active")
    val enabled: Boolean? = null,
    @SerialName("is_disabled")
    val isDisabled: Boolean? = null,
)
