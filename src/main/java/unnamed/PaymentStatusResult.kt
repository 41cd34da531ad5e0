package unnamed

import kotlinx.serialization.Serializable

/** The result of a payment status check: the on-ramp payment's status code (see CheckPaymentStatusResponse). */
@Serializable
data class PaymentStatusResult(
    val status: String? = null,
)
