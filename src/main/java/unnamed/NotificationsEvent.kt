/*
 * Closed set of notifications screen events: two carry the clicked link or notification, the rest
 * are plain singletons.
 */
package unnamed

sealed interface NotificationsEvent {
    data class NotificationClicked(val link: MainNotificationsItemLinkModel) : NotificationsEvent
    data class DeleteNotificationClicked(val notification: NotificationData) : NotificationsEvent
    data object ScrollEndReached : NotificationsEvent
    data object RefreshPulled : NotificationsEvent
    data object RefreshGlobalUnread : NotificationsEvent
    data object ReadAllClicked : NotificationsEvent
}
