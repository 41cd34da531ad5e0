package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The result of v1/merchant/payout-tasks/list: the merchant's payout tasks.
 */
@Serializable
data class PayoutTasksResult(
    val items: List<PayoutTaskDto>? = null,
)
