package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply to a payout creation and to its code check. Every field defaults to null, so a reply
 * missing any key still decodes.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.withdrawal.CodeCheckResponse")
data class CodeCheckResponse(
    @SerialName("state")
    val state: Int? = null,
    @SerialName("result")
    val result: WithdrawalCheckCodeResult? = null,
)
