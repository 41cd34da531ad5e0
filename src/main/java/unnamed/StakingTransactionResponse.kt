/*
 * Serializable wrapper whose single result field holds the staking transaction items.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.transactions.StakingTransactionResponse")
data class StakingTransactionResponse(
    val result: StakingTransactionItems,
)
