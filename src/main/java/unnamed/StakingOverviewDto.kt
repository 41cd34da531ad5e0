package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The staking overview: the offers, what the user has staked per currency, and the user's totals.
 */
@Serializable
data class StakingOverviewDto(
    @JvmField
    @SerialName("offers")
    val serviceHolder: List<OfferDto>? = null,
    @JvmField
    val staked: List<StakedDto>? = null,
    @JvmField
    @SerialName("user_staked")
    val userStaked: UserStakedDto? = null,
)
