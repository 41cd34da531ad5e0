/*
 * Holds one support ticket message for display. All server-side fields are nullable, and local
 * images and file URIs are kept apart from the attachments model.
 */
package unnamed

import android.net.Uri
import java.time.ZonedDateTime

/**
 * key defaults to id.toString(), so a message with a null id gets the key "null". state defaults
 * to SENT.
 */
data class TicketMessageUiModel(
    val id: String? = null,
    val message: String? = null,
    val attachments: SupportAttachmentsModel? = null,
    val isMe: Boolean? = null,
    val isRead: Boolean? = null,
    val created: ZonedDateTime? = null,
    val state: MessageStatus = MessageStatus.SENT,
    val localImages: List<SupportTicketFileUiModel> = emptyList(),
    val localFiles: List<Uri> = emptyList(),
    override val key: String = id.toString(),
) : KeyedItem
