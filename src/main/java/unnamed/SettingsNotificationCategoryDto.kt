/*
 * Serializable notification settings category. Title and translation are read from snake_case
 * keys, and every field defaults to null when its key is absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsNotificationCategoryDto(
    val category: String? = null,
    @SerialName("category_title")
    val title: String? = null,
    @SerialName("category_translation")
    val translation: String? = null,
    val settings: List<SettingsNotificationSettingItemDto>? = null
)
