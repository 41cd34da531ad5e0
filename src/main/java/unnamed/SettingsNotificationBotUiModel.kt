/*
 * Display fields for a notification bot entry. Every field is nullable and defaults to null, so
 * any subset may be set.
 */
package unnamed

data class SettingsNotificationBotUiModel(
    val name: String? = null,
    val translation: String? = null,
    val isConnected: Boolean? = null,
    val title: String? = null,
    val username: String? = null,
    val command: String? = null,
    val displayLink: String? = null,
    val actionLink: String? = null,
    val description: String? = null,
)
