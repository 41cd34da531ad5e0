package unnamed

import kotlinx.serialization.Serializable

/**
 * The files attached to a ticket message, as the server lists them: pictures and other
 * documents, each by its address.
 */
@Serializable
data class TicketAttachments(
    val images: List<String>? = null,
    val files: List<String>? = null,
)
