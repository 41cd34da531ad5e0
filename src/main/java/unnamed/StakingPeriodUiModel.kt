/*
 * UI-level staking period record; all seven fields are nullable and default to null.
 */
package unnamed

data class StakingPeriodUiModel(
    val apr: String? = null,
    val currencyCode: String? = null,
    val days: Int? = null,
    val maxAmount: String? = null,
    val minAmount: String? = null,
    val rewardBurnsOnEarlyUnstake: Boolean? = null,
    val uuid: String? = null
)
