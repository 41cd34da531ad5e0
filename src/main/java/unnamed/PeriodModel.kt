/*
 * Data holder for one period option; every field is nullable and defaults to null, with amounts
 * and apr kept as strings.
 */
package unnamed

data class PeriodModel(
    val apr: String? = null,
    val currencyCode: String? = null,
    val days: Int? = null,
    val maxAmount: String? = null,
    val minAmount: String? = null,
    val rewardBurnsOnEarlyUnstake: Boolean? = null,
    val uuid: String? = null
)
