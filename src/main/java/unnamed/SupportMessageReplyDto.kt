/*
 * Serializable wrapper around one nullable message, under an explicitly fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.support.SupportMessageReplyDto")
data class SupportMessageReplyDto(
    val result: TicketMessageDto?
)
