/*
 * Serializable request body carrying a merchant uuid and a verification type, written under
 * snake_case JSON keys that differ from the property names.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.general.MerchantSendToConfirmDomainRequest")
data class MerchantSendToConfirmDomainRequest(
    @SerialName("merchant_uuid") val uuid: String,
    @SerialName("verification_type") val projectType: String
)
