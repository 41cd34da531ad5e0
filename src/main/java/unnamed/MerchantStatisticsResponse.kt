package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/merchant/statistics: in [data] the merchant's totals over the asked time range and
 * the turnover of each payment type.
 */
@Serializable
data class MerchantStatisticsResponse(
    val state: Int? = null,
    @JvmField val data: MerchantStatisticsData? = null,
)
