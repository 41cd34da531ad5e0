package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/merchant/recurrence/create: the recurring payment made.
 */
@Serializable
data class RecurringPaymentByLinkResponse(
    val state: Int? = null,
    val result: PaymentDto? = null,
)
