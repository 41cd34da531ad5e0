/*
 * Serializable request holding from and to strings plus optional from_amount and to_amount, which
 * default to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.CalculateRequest")
data class CalculateRequest(
    val from: String,
    val to: String,
    @SerialName("from_amount") val fromAmount: String? = null,
    @SerialName("to_amount") val toAmount: String? = null,
)
