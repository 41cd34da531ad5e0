package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payment currencies of a merchant with their switches and discounts, and the largest
 * discount and commission it may set.
 */
@Serializable
data class CurrencyInfoResult(
    val currencies: List<MerchantPaymentCurrencyDto>? = null,
    @SerialName("max_discount")
    val maxDiscount: String? = null,
    @SerialName("max_commission")
    val maxCommission: String? = null,
)
