package unnamed

import kotlinx.serialization.Serializable

/** Error body of a refused login confirmation: the message and the per-field messages. */
@Serializable
data class LoginConfirmError(
    val state: Int? = null,
    val message: String? = null,
    val errors: Map<String, List<String>>? = null,
)
