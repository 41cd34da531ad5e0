/*
 * Describes a notification bot in which every field is optional, including its connection state,
 * display and action links, and description.
 */
package unnamed

data class SettingsNotificationBotModel(
    val name: String? = null,
    val translation: String? = null,
    val isConnected: Boolean? = null,
    val title: String? = null,
    val username: String? = null,
    val command: String? = null,
    val displayLink: String? = null,
    val actionLink: String? = null,
    val description: String? = null
)
