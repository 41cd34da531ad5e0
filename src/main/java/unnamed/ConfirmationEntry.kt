package unnamed

import kotlinx.serialization.Serializable

/** One entered code in a code check request: the confirmation's type, the code, and its payload. */
@Serializable
data class ConfirmationEntry(
    val type: String? = null,
    val code: String,
    val payload: String? = null
)

/** The entered code as a code check request sends it. */
fun BatchItem.toBatchRequestItem() = ConfirmationEntry(type, code, payload)
