/*
 * Holds the inputs for creating an invoice paid by link; every field is optional and defaults to
 * null.
 */
package unnamed

data class CreateInvoicePaymentByLinkUseCaseData(
    val merchant: String? = null,
    val amount: String? = null,
    val lifetime: String? = null,
    val isSubtract: Boolean? = null,
    val network: String? = null,
    val orderId: String? = null,
    val toCurrency: String? = null,
    val currency: String? = null
)
