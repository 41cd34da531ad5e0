package unnamed

import kotlinx.serialization.Serializable

/**
 * Names the ticket to close by its uuid.
 */
@Serializable
data class CloseTicketRequest(val uuid: String)
