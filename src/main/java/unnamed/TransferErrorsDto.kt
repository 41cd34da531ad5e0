/*
 * Serializable payload with an optional amount list of strings, null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.transfer.TransferErrorsDto")
data class TransferErrorsDto(
    val amount: List<String>? = null,
)
