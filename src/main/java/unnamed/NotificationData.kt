package unnamed

import java.time.ZonedDateTime

/** One row of the notification centre. */
data class NotificationData(
    val uuid: String? = null,
    val isUnread: Boolean? = null,
    val title: String? = null,
    val message: String? = null,
    val link: MainNotificationsItemLinkModel? = null,
    val createdAt: ZonedDateTime? = null,
    override val key: String = uuid.toString(),
) : KeyedItem
