/*
 * UI model for a staking transaction with every field optional; the key defaults to uuId as text,
 * so a missing uuId gives the key "null".
 */
package unnamed

data class StakingTransactionUiModel(
    val uuId: String? = null,
    val amount: String? = null,
    val date: String? = null,
    val launch: String? = null,
    val unstakingAvailableDate: String? = null,
    val canUnstake: Boolean? = null,
    val isRewardClaimAvailable: Boolean? = null,
    val status: StakingTransactionStatus? = null,
    val rewardBurnsOnEarlyUnstake: Boolean? = null,
    override val key: String = uuId.toString(),
) : KeyedItem
