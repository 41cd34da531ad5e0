/*
 * Deserializes a promo-code activation error body; the JSON key promo_code fills errors, which is
 * null when the key is absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.promoCode.ActivatePromoCodeErrorsDto")
data class ActivatePromoCodeErrorsDto(
    @SerialName("promo_code")
    val errors: List<String>? = null,
)
