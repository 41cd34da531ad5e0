package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be missing from the payload.
 * Every field defaults to null, so a response missing any key still deserializes.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.userInfo.MerchantTurnoverInfo")
data class MerchantTurnoverInfo(
    val amount: String? = null,
    @SerialName("currency_code") val currencyCode: String? = null,
    @SerialName("currency_symbol") val currencySymbol: String? = null
)
