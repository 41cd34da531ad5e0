package unnamed

import kotlinx.serialization.Serializable

/** Error body of a convert calculation: the message and state the server gives. */
@Serializable
data class CalculateErrorBody(
    val message: String? = null,
    val state: Int? = null,
)
