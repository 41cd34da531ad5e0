package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One payment currency of a merchant (a currency on a network): whether it is on and its discount.
 */
@Serializable
data class MerchantPaymentCurrencyDto(
    @SerialName("currency_code")
    val currencyCode: String? = null,
    @SerialName("icon_url")
    val iconUrl: String? = null,
    @SerialName("network_code")
    val networkCode: String? = null,
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
    val discount: String? = null,
)
