/*
 * Groups one currency's total statistics with per-type entries; the list defaults to empty.
 */
package unnamed

data class MerchantStatisticsModel(
    val currency: String? = null,
    val total: MerchantTotalStatisticsModel? = null,
    val statisticsList: List<MerchantTypeStatisticsModel> = emptyList()
)
