package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/merchant/statistics: the merchant's turnover over the asked time range.
 */
@Serializable
data class MerchantStatisticsResponse(
    val state: Int? = null,
    val result: MerchantTurnoverInfo? = null,
)
