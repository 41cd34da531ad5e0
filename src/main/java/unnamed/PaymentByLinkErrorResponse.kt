/*
 * Holds the fields of a payment-by-link error response as optional strings, each defaulting to
 * null.
 */
package unnamed

data class PaymentByLinkErrorResponse(
    val amount: String? = null,
    val orderId: String? = null,
    val name: String? = null,
    val discountAmount: String? = null,
    val urlCallback: String? = null,
)
