package unnamed

import kotlinx.serialization.Serializable

/** The `code` error given as an object: the state of the address the code went to. */
@Serializable
data class ConfirmErrorBody(
    val resendable: Boolean? = null,
    val code: String? = null,
    val address: String? = null,
    val primary: Boolean? = null,
    val verified: Boolean? = null,
    val visible: Boolean? = null,
)
