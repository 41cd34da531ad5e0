package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/user/ticket/messages: one page of a ticket's messages.
 */
@Serializable
data class SupportMessagePaginatedDto(
    val result: SupportMessagePage? = null,
)
