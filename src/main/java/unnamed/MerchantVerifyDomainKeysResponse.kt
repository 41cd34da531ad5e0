/*
 * Serializable response with a nullable list of domain keys; null and an empty list are different
 * values.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.general.MerchantVerifyDomainKeysResponse")
data class MerchantVerifyDomainKeysResponse(
    val result: List<DomainKey>?
)
