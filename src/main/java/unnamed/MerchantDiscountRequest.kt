package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of currencies/set-all: the discount (a positive percent) or additional commission (a
 * negative one) for every payment currency of the merchant; the percent is sent as a string.
 */
@Serializable
data class MerchantDiscountRequest(
    @SerialName("merchant")
    val merchantId: String,
    @SerialName("discount_percent")
    val discountPercent: String,
)
