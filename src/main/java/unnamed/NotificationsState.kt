/*
 * Immutable notifications screen state with empty defaults. toString labels it "State" instead of
 * the class name.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class NotificationsState(
    val transports: List<NotificationItem> = listOf(),
    val notificationKey: String = "",
    val title: String = "",
    val type: Screen.SettingsNotifications.Type? = null,
    val selectedItem: Pair<Int, Boolean>? = null,
) {
    override fun toString(): String =
        "State(transports=$transports, notificationKey=$notificationKey, title=$title, type=$type, selectedItem=$selectedItem)"
}
