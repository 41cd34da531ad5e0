package unnamed

import kotlinx.serialization.Serializable

/**
 * One channel's entry in a code check's error body (email, phone, google2fa, ...): whether it is
 * confirmed, may be re-sent, its message, the masked address and its flags; [params] holds the
 * per-field messages when the whole error body reads as this type. Every field may be absent.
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
