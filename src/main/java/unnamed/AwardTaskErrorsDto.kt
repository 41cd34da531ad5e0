/*
 * Serializable holder for an optional list of error strings; a missing field decodes as null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.awards.AwardTaskErrorsDto")
data class AwardTaskErrorsDto(
    val content: List<String>? = null
)
