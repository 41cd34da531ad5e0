/*
 * Per-field lists of error strings for a payment-by-link form, read with kotlinx.serialization.
 * Snake_case keys such as order_id map to camelCase properties.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentByLinkErrorResponseDto(

    val amount: List<String>?,
    @SerialName("order_id")
    val orderId: List<String>?,
    val name: List<String>?,
    @SerialName("discount_amount")
    val discountAmount: List<String>?,
    @SerialName("url_callback")
    val urlCallback: List<String>?,
)
