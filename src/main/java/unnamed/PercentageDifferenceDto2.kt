/*
 * Serializable network model holding day and month percentage differences as strings, both
 * optional and defaulting to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.PercentageDifferenceDto")
data class PercentageDifferenceDto(
    @SerialName("day")
    val day: String? = null,
    @SerialName("month")
    val month: String? = null
)
