/*
 * Wraps a view model as a no-argument function that marks its invoice as paid.
 */
package unnamed

class CloseFunctionReference(private val receiver: PaymentDetailsViewModel): () -> Unit {
    override fun invoke() {
        receiver.markInvoiceAsPaid()
    }
}
