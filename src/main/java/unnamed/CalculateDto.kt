/*
 * Serializable calculation result with from, to, commission and total_amount, all held as strings,
 * so decoding does no numeric parsing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.CalculateDto")
data class CalculateDto(
    @SerialName("from") val from: String,
    @SerialName("to") val to: String,
    @SerialName("commission") val commission: String,
    @SerialName("total_amount") val totalAmount: String,
)
