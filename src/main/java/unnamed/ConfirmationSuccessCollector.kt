/*
 * Reacts to a successful batch confirmation by calling the dialog's success callback and then
 * updating the view model's payment state. Loading and failure states are ignored. Failures are
 * handled by the separate failure collector.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ConfirmationSuccessCollector(
    private val confirmResult: DialogAction.Confirmation.Result,
    private val viewModel: PaymentDetailsViewModel
) : suspend (Resource.ResourceState<InvoiceModel, CodeConfirmErrorModel>) -> Unit {

    override suspend fun invoke(resource: Resource.ResourceState<InvoiceModel, CodeConfirmErrorModel>) {
        when (resource) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                val invoiceModel = resource.data
                // Runs before the state update, so the dialog side sees success before the payment
                // and detail items change.
                confirmResult.onSuccess.invoke()
                val state = viewModel.state
                // Reads a snapshot of the current payment, and the updated copy is built from that
                // snapshot.
                val payment = state.value.payment.payment
                // Only the recurrence status is taken over from the confirmed invoice
                val updatedPayment = payment.copy(
                    recurrence = payment.recurrence?.copy(status = invoiceModel.status)
                )
                // Replaces the payment and the detail items in one update, so the list always
                // reflects the same payment.
                state.update {
                    it.copy(
                        payment = PaymentContent(updatedPayment),
                        detailItems = toDetailItems(updatedPayment)
                    )
                }
            }
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
