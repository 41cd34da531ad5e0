/*
 * Serializable two-factor payload; a missing secret or image decodes as null because both fields
 * default to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.google2Fa.Google2FaDto")
data class Google2FaDto(
    val secret: String? = null,
    val image: String? = null
)
