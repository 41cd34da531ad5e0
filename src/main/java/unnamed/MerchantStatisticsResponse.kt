package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/merchant/statistics: the merchant's turnover over the asked time range, and in
 * [data] the statistics screen's totals and the turnover of each payment type.
 */
@Serializable
data class MerchantStatisticsResponse(
    val state: Int? = null,
    val result: MerchantTurnoverInfo? = null,
    @JvmField val data: MerchantStatisticsData? = null,
)
