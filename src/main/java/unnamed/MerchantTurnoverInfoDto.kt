/*
 * Serializable merchant turnover: the amount is kept as text, with a currency code and symbol;
 * every missing field decodes as null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MerchantTurnoverInfoDto(
    @SerialName("amount")
    val amount: String? = null,
    @SerialName("currency_code")
    val currencyCode: String? = null,
    @SerialName("currency_symbol")
    val currencySymbol: String? = null,
)
