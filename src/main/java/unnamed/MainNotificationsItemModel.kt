/*
 * Notification item whose fields are all nullable and default to null, so partly filled items can
 * be built.
 */
package unnamed

import java.time.ZonedDateTime

data class MainNotificationsItemModel(
    val uuid: String? = null,
    val title: String? = null,
    val text: String? = null,
    val link: MainNotificationsItemLinkModel? = null,
    val read: Boolean? = null,
    val createdAt: ZonedDateTime? = null,
)
