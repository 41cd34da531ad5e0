package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the calls that change or connect the phone or email: whether a confirmation code was
 * sent (check), the server's message and the confirmations it sent codes for. Every field defaults to null.
 */
@Serializable
data class ContactChangeResponse(
    val state: Int? = null,
    val check: Int? = null,
    val message: String? = null,
    @SerialName("result")
    val items: List<ItemDto>? = null,
)
