/*
 * Serializable record of a KYC message and state; both are optional and become null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.awardsdata.data.model.KycDto")
data class KycDto(
    val message: String? = null,
    val state: String? = null,
)
