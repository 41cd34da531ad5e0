package unnamed

import kotlinx.serialization.Serializable

/**
 * The errors part of a refused staking freeze request (StakingFreezeErrorResponse.errors); only its
 * message is read.
 */
@Serializable
data class StakingFreezeErrors(
    val message: String? = null,
)
