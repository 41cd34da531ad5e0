package unnamed

import kotlinx.serialization.Serializable

/**
 * Body of the calls that change or connect the phone or email: whether a confirmation code was
 * sent (check) and the server's message. Every field defaults to null.
 */
@Serializable
data class ContactChangeResponse(
    val state: Int? = null,
    val check: Int? = null,
    val message: String? = null,
)
