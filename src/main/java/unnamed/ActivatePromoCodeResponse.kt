/*
 * Serializable promo-code activation reply; both fields default to null, so a payload without them
 * still decodes.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.promoCode.ActivatePromoCodeResponse")
data class ActivatePromoCodeResponse(
    val state: String? = null,
    val result: ActivatePromoCodeDto? = null,
)
