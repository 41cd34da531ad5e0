package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bot a notification channel goes through. Every field defaults to null, so a missing key
 * still decodes.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.notifications.SettingsNotificationBotDto")
data class SettingsNotificationBotDto(
    @JvmField
    @SerialName("is_connected")
    val isConnected: Boolean? = null,
    @JvmField
    @SerialName("id")
    val id: String? = null,
    @JvmField
    @SerialName("title")
    val title: String? = null,
    @JvmField
    @SerialName("description")
    val description: String? = null,
    @JvmField
    @SerialName("link")
    val link: String? = null,
    @JvmField
    @SerialName("icon")
    val icon: String? = null,
    @JvmField
    @SerialName("username")
    val username: String? = null,
    @JvmField
    @SerialName("button_text")
    val buttonText: String? = null,
    @JvmField
    @SerialName("status")
    val status: String? = null,
)
