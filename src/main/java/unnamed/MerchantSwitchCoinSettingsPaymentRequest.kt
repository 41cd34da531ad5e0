/*
 * Serializable payload holding a currency code, network code, merchant id and an enabled flag.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The merchantId field goes out under the JSON key merchant, not merchant_id.
 */
@Serializable
data class MerchantSwitchCoinSettingsPaymentRequest(
    @SerialName("currency_code")
    val currencyCode: String,
    @SerialName("is_enabled")
    val isEnabled: Boolean,
    @SerialName("merchant")
    val merchantId: String,
    @SerialName("network_code")
    val networkCode: String,
)
