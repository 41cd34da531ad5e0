/*
 * Pairs an optional error response with an optional message; both default to null.
 */
package unnamed

data class PaymentByLinkErrorModel(
    val errors: PaymentByLinkErrorResponse? = null,
    val message: String? = null
)
