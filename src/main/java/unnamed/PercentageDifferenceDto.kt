/*
 * Serializable day and month percentage differences, kept as strings and null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.PercentageDifferenceDto")
data class PercentageDifferenceDto(
    val day: String? = null,
    val month: String? = null
)
