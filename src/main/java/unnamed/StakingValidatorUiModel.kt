/*
 * UI model for one staking validator, with every field optional.
 */
package unnamed

data class StakingValidatorUiModel(
    val address: String? = null,
    val iconUrl: String? = null,
    val name: String? = null,
    val periods: List<StakingPeriodUiModel>? = null
)
