package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of v1/merchant/payment/refund: the payment to refund and where the money goes.
 */
@Serializable
data class RefundRequest(
    @SerialName("merchant_payment_uuid")
    val merchantPaymentUuid: String,
    val address: String? = null,
    @SerialName("network_code")
    val networkCode: String? = null,
    @SerialName("is_subtract")
    val isSubtract: Boolean? = null,
)
