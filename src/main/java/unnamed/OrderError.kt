package unnamed

import kotlinx.serialization.Serializable

/**
 * The error body of a refused spot order; [message] is the text shown to the user.
 */
@Serializable
data class OrderError(
    val message: String? = null,
)
