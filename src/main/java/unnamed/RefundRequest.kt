package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of v1/merchant/payment/refund: the payment to refund, where the money goes, how much (the
 * payment's amount for a full refund), the memo, and whether the commission comes off the refund.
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
    val amount: String? = null,
    val memo: String? = null,
)
