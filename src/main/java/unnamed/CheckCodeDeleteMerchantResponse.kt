/*
 * A serializable response with a state string and a result DTO, both nullable and null by default.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.CheckCodeDeleteMerchantResponse")
data class CheckCodeDeleteMerchantResponse(
    val state: String? = null,
    val result: CheckCodeDeleteMerchantDto? = null,
)
