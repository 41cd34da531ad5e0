package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply to a payout cancel; state defaults to null when the key is absent.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.withdrawal.WithdrawalCancelResponse")
data class WithdrawalCancelResponse(
    @SerialName("state")
    val state: Int? = null,
)
