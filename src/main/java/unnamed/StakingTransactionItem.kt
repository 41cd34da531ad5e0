package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One staking transaction of a wallet, with the fields StakingTransactionModel carries.
 */
@Serializable
data class StakingTransactionItem(
    val uuid: String? = null,
    val amount: String? = null,
    val date: String? = null,
    val launch: String? = null,
    @SerialName("unstaking_available_date")
    val unstakingAvailableDate: String? = null,
    @SerialName("can_unstake")
    val canUnstake: Boolean? = null,
    @SerialName("is_reward_claim_available")
    val isRewardClaimAvailable: Boolean? = null,
    val status: String? = null,
    @SerialName("reward_burns_on_early_unstake")
    val rewardBurnsOnEarlyUnstake: Boolean? = null,
)
