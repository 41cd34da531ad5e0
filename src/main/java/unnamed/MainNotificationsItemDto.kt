/*
 * Serializable notification item in which every field may be null. The created_at value is read
 * into a ZonedDateTime by a custom serializer.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MainNotificationsItemDto(
    val uuid: String?,
    val title: String?,
    val text: String?,
    val link: NotificationLink?,
    val read: Boolean?,
    @SerialName("created_at")
    @Serializable(ZonedDateTimeSerializer::class)
    val createdAt: ZonedDateTime?
)
