/*
 * Serializable response with optional state, message and nested ticket result, each null when
 * absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TicketCreateDto(
    val state: String? = null,
    val result: TicketUuidDto? = null,
    val message: String? = null
)
