package unnamed

import kotlinx.serialization.Serializable

/** The re-send answer's result: the confirmation's payload, whether a code went out, and how many were sent. */
@Serializable
data class ResendCodeResult(
    val payload: String? = null,
    val send: Boolean? = null,
    val count: Int? = null
)
