package unnamed

import kotlinx.serialization.Serializable

/** Answer of `v1/confirmation/re-send`: the confirmation's payload, whether a code went out, and how many were sent. */
@Serializable
data class KeyResult(val state: Int? = null, val message: String? = null, val result: Result? = null) {
    @Serializable
    data class Result(
        val payload: String? = null,
        val send: Boolean? = null,
        val count: Int? = null
    )
}
