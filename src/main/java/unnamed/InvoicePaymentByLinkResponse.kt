package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/merchant/payment/create: the invoice made.
 */
@Serializable
data class InvoicePaymentByLinkResponse(
    val state: Int? = null,
    val result: PaymentDto? = null,
)
