package unnamed

import kotlinx.serialization.Serializable

/**
 * The server's usual error body: its message, and the error code and state where it gives them.
 */
@Serializable
data class ErrorBody(
    @JvmField val message: String? = null,
    @JvmField val code: String? = null,
    @JvmField val state: Int? = null,
)
