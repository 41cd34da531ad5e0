package unnamed

import kotlinx.serialization.Serializable

/**
 * The server's error about one confirmation address: the address's state and the error text
 * ([code]), or the messages listed under [params].
 */
@Serializable
data class CodeErrorField(
    val confirmed: Boolean? = null,
    val resendable: Boolean? = null,
    val code: String? = null,
    val address: String? = null,
    val verified: Boolean? = null,
    val primary: Boolean? = null,
    val visible: Boolean? = null,
    val params: Map<String, List<String>>? = null,
)
