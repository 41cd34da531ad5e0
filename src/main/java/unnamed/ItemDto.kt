package unnamed

import kotlinx.serialization.Serializable

/**
 * One confirmation the server asks for: the channel type, the masked address it went to, whether
 * it may be sent again, and the payload the code check sends back.
 */
@Serializable
data class ItemDto(
    val type: String? = null,
    val name: String? = null,
    val resendable: Boolean? = null,
    val payload: String? = null
)
