/*
 * Holds a serializable response whose result is null when the input has no result field.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.MerchantBrandingResponse")
data class MerchantBrandingResponse(
    val result: MerchantBranding? = null,
)
