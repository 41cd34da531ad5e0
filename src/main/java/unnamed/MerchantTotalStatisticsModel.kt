/*
 * Carries total turnover and conversion percentage as optional strings, both null by default.
 */
package unnamed

data class MerchantTotalStatisticsModel(
    val totalTurnover: String? = null,
    val conversionPercentage: String? = null,
)
