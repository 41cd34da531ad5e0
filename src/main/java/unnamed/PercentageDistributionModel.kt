/*
 * Pairs an optional currency code with its percentage, both as strings.
 */
package unnamed

data class PercentageDistributionModel(
    val currencyCode: String? = null,
    val percentage: String? = null
)
