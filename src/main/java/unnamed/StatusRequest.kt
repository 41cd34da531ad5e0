package unnamed

import kotlinx.serialization.Serializable

/**
 * Asks for one page of a ticket's messages: the paging cursor (null for the first page) and the
 * ticket's uuid.
 */
@Serializable
data class StatusRequest(
    val cursor: String? = null,
    val uuid: String,
)
