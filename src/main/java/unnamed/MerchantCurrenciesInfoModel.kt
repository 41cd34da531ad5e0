/*
 * Serializable merchant currency entry with snake_case JSON keys, where currency_icon maps to
 * currencyIconUrl. Every field is nullable, so each key may hold JSON null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.general.MerchantCurrenciesInfoModel")
data class MerchantCurrenciesInfoModel(@SerialName("currency_code") val currencyCode: String?, @SerialName("currency_icon") val currencyIconUrl: String?, @SerialName("network_code") val networkCode: String?, @SerialName("is_enabled") val isEnabled: Boolean?, @SerialName("discount_percent") val discountPercent: Int?)
