package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every period defaults to null, so missing fields still decode.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.userInfo.MerchantTurnoverDto")
data class MerchantTurnoverDto(
    val today: MerchantTurnoverInfo2? = null,
    val month: MerchantTurnoverInfo2? = null,
    val total: MerchantTurnoverInfo2? = null
)
