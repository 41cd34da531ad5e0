/*
 * The notification settings payload. The bot object is required; categories is optional and
 * becomes null when its key is missing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.notifications.SettingsNotificationDto")
data class SettingsNotificationDto(
    @SerialName(value = "bot")
    val bot: SettingsNotificationBotDto,
    @SerialName(value = "categories")
    val categories: List<SettingsNotificationCategoryDto>? = null
)
