package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of mark-as-paid: the payment as it now stands.
 */
@Serializable
data class MarkPaidResponse(
    val state: Int? = null,
    val result: PaymentDto? = null,
)
