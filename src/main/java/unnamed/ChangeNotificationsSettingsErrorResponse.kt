/*
 * Serializable pair of optional state and message strings, stored under a fixed serial name;
 * missing fields become null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.bundle.data.network.model.settings.notifications.ChangeNotificationsSettingsErrorResponse")
data class ChangeNotificationsSettingsErrorResponse(
    val state: String? = null,
    val message: String? = null,
)
