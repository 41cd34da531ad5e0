/*
 * Serializable payout-task response whose state and result are both optional and default to null
 * when missing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.autoWithdrawal.PayoutTasksResponse")
data class PayoutTasksResponse(
    val state: String? = null,
    val result: PayoutTasksResult? = null
)
