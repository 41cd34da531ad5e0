/*
 * Holds an optional currency code and percentage text, both null by default.
 */
package unnamed

data class PercentageDistributionUiModel(
    val currencyCode: String? = null,
    val percentage: String? = null
)
