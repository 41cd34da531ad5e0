/*
 * Serializable coin discount request whose discountPercent and merchantId serialize under
 * discount_percent and merchant; the percent is kept as a string.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.general.MerchantCoinDiscountRequest")
data class MerchantCoinDiscountRequest(
    val currency: String,
    @SerialName("discount_percent")
    val discountPercent: String,
    @SerialName("merchant")
    val merchantId: String,
    val network: String
)
