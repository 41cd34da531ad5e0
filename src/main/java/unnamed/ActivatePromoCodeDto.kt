/*
 * Serializable promo-code activation payload; currency_code and amount both default to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivatePromoCodeDto(
    @SerialName("currency_code")
    val currencyCode: String? = null,
    val amount: String? = null
)
