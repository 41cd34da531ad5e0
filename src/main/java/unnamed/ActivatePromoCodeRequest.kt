/*
 * Serializable request body that pairs a promo code with a reCAPTCHA token, under the JSON keys
 * promo_code and recaptcha_token.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.promoCode.ActivatePromoCodeRequest")
data class ActivatePromoCodeRequest(
    @SerialName("promo_code") val promoCode: String,
    @SerialName("recaptcha_token") val recaptchaToken: String,
)
