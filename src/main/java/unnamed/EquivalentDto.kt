/*
 * Serializable model with optional code and symbol strings, each defaulting to null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.transfer.EquivalentDto")
data class EquivalentDto(
    val code: String? = null,
    val symbol: String? = null
)
