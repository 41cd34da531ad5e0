package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One attachment of a support message; images carry their size in pixels.
 */
@Serializable
data class TicketAttachmentDto(
    val url: String? = null,
    val name: String? = null,
    val width: String? = null,
    val height: String? = null,
)
