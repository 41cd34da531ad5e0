/*
 * Holds the serializable result of a domain check, mapping the snake_case JSON keys
 * verification_type and last_check_at. Every field is nullable.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.general.DomainCheckResultResponse")
data class DomainCheckResultResponse(
    @SerialName(value = "verification_type")
    val verificationType: VerificationType?,
    val status: Boolean?,
    @SerialName(value = "last_check_at")
    val lastCheckAt: String?,
)
