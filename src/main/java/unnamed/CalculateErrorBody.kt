package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The error body of a failed convert calculation (`v2/user/convert/calc`): the message and the
 * messages per request field ("from_amount", "to_amount", ...). Missing keys decode to null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.CalculateErrorBody")
data class CalculateErrorBody(
    val state: Int? = null,
    val message: String? = null,
    val errors: Map<String, List<String>>? = null,
)
