/*
 * Serializable model with a single optional token that defaults to null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.kycVerification.KycAccessTokenDto")
data class KycAccessTokenDto(
    val token: String? = null,
)
