package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payment currencies of a merchant with their switches and discounts.
 */
@Serializable
data class CurrencyInfoResult(
    val currencies: List<MerchantPaymentCurrencyDto>? = null,
)
