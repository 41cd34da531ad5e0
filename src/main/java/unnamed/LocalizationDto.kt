/*
 * Serializable holder for a map of string keys to nullable strings; the map itself may be absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.LocalizationDto")
data class LocalizationDto(
    val result: Map<String, String?>? = null
)
