/*
 * Serializable error body for promo-code activation; every field defaults to null, and the JSON
 * key errors is read into result.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.bundle.data.network.model.settings.promoCode.ActivatePromoCodeErrorResponse")
data class ActivatePromoCodeErrorResponse constructor(
    @SerialName("state")
    val state: String? = null,

    @SerialName("message")
    val message: String? = null,

    @SerialName("errors")
    val result: ActivatePromoCodeErrorsDto? = null,
)
