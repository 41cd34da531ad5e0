package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ActivatePromoCodeDto(
    @SerialName("currency_code")
    val currencyCode: String? = null,
    val amount: String? = null
)
