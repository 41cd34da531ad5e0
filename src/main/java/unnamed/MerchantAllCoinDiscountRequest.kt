/*
 * Serializable pair of a discount percent kept as a String and a merchant id, stored under the
 * keys discount_percent and merchant.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.general.MerchantAllCoinDiscountRequest")
data class MerchantAllCoinDiscountRequest(
    @SerialName("discount_percent")
    val discountPercent: String,
    @SerialName("merchant")
    val merchantId: String
)
