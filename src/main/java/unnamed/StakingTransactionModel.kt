/*
 * Holds one staking transaction's details. All nine properties are nullable and default to null,
 * so partial data still constructs.
 */
package unnamed

data class StakingTransactionModel(
    val uuId: String? = null,
    val amount: String? = null,
    val date: String? = null,
    val launch: String? = null,
    val unstakingAvailableDate: String? = null,
    val canUnstake: Boolean? = null,
    val isRewardClaimAvailable: Boolean? = null,
    val status: StakingTransactionStatus? = null,
    val rewardBurnsOnEarlyUnstake: Boolean? = null
)
