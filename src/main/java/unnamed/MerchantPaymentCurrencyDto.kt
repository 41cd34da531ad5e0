package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One payment currency of a merchant: whether it is on and its discount.
 */
@Serializable
data class MerchantPaymentCurrencyDto(
    @SerialName("currency_code")
    val currencyCode: String? = null,
    @SerialName("icon_url")
    val iconUrl: String? = null,
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
    val discount: String? = null,
)
