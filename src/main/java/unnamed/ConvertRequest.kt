/*
 * Serializable data holding a conversion's amount, from and to values and type, all strings.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.ConvertRequest")
data class ConvertRequest(
    val amount: String,
    val from: String,
    val to: String,
    val type: String,
)
