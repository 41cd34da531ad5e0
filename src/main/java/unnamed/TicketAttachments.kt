package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The images and files attached to a support message; SupportAttachmentsModel holds the same.
 */
@Serializable
data class TicketAttachments(
    val images: List<TicketAttachmentDto>? = null,
    val files: List<TicketAttachmentDto>? = null,
)
