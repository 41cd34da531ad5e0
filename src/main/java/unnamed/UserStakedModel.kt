/*
 * Staking summary for a user. Every field is nullable and defaults to null, so partial data can be
 * built.
 */
package unnamed

internal data class UserStakedModel(
    val availableReward: String? = null,
    val currencyCode: String? = null,
    val currencySymbol: String? = null,
    val isExistsBurnable: Boolean? = null,
    val percentageDistribution: List<PercentageDistributionModel>? = null,
    val staked: String? = null,
    val totalReward: String? = null,
)
