/*
 * Serializable support ticket identifier with a single uuid string that is null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.support.TicketUuidDto")
data class TicketUuidDto(
    val uuid: String? = null,
)
