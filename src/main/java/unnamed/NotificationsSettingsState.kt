/*
 * UI state for notification settings. Its defaults describe loading, with empty lists and null
 * categories and type, and copy yields updated states.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class NotificationsSettingsState(
    val isLoading: Boolean = true,
    val bots: List<SettingsNotificationBotModel> = listOf(),
    val categories: List<SettingsNotificationCategoryModel>? = null,
    val allSettings: List<SettingsNotificationItemModel> = listOf(),
    val services: List<ServicesUiModel> = emptyList(),
    val allServices: List<ServiceUiModel> = emptyList(),
    val type: Screen.SettingsNotifications.Type? = null
)
