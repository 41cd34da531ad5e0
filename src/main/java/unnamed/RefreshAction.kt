/*
 * A no-argument callback that cancels the payment on the given view model.
 */
package unnamed

internal class RefreshAction(private val receiver: PaymentDetailsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.cancelPayment()
    }
}
