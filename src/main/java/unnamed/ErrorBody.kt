package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The error body of a failed call: state 0 and the server's message. Missing keys decode to null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.ErrorBody")
data class ErrorBody(
    val state: Int? = null,
    val message: String? = null,
)
