package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each period defaults to null, so an absent key still decodes.
 * Every period defaults to null, so missing fields still decode.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.userInfo.MerchantTurnoverDto")
data class MerchantTurnoverDto(
    @SerialName("today") val today: MerchantTurnoverInfo? = null,
    @SerialName("month") val month: MerchantTurnoverInfo? = null,
    @SerialName("total") val total: MerchantTurnoverInfo? = null
)
