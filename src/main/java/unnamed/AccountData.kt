package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer of v2/staking/info; LambdaDispatcher reads its result as the staking overview.
 */
@Serializable
data class AccountData(
    @JvmField
    @SerialName("result")
    val serviceHolder: StakingOverviewDto? = null,
)
