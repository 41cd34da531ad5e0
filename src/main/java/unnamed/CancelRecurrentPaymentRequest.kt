package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of v1/user/recurrence/cancel: the recurrence to cancel.
 */
@Serializable
data class CancelRecurrentPaymentRequest(
    val uuid: String,
)
