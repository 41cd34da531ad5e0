package unnamed

/** The notification centre: whether any notification is still unread (read-all is offered then). */
data class NotificationsUiState(
    val hasUnread: Boolean = false,
)
