/*
 * Serializable wrapper for a merchant info result; the result key is required but may be null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.MerchantInfoResponse")
data class MerchantInfoResponse(
    @SerialName("result") val result: MerchantInfo?,
)
