/*
 * Sends a batch refund for confirmed items and reacts to each resource the refund flow emits.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

internal class RefundConfirmationCoroutine(private val viewModel: RefundPaymentViewModel) {

    suspend operator fun invoke(result: DialogAction.Confirmation.Result) {
        // Each confirmed model is turned into a BatchItem from its type, code and payload.
        val batchRequests = result.confirmList.map { model ->
            with(model) { BatchItem(type, code, payload) }
        }
        // coroutineScope does not return until the work started in this scope has finished.
        coroutineScope {
            // The scope is handed to the use case so its work runs as a child of this call.
            viewModel.refundUseCase.invoke(batchRequests, this)
                .catch { }
                .onEach { resource ->
                    // Only failures that have not been handled elsewhere are forwarded
                    if (resource is Resource.ResourceState.Failure && !resource.isHandled) {
                        result.onFailure(resource.error)
                    }
                }
                .onEach { resource ->
                    if (resource is Resource.ResourceState.ResourceSuccess) {
                        // After a success, the caller's callback runs first, then a success
                        // message is shown, then the dialog is asked to close with REFUND_PROCESS
                        // status.
                        result.onSuccess()
                        val message = UiText.resource(com.belvirel.bundle.R.string.payment_refund_refund_success)
                        viewModel.showMessage(message, AlertVariant.SUCCESS)
                        viewModel.sendEffect(DialogEvent.CloseEvent(InvoiceStatus.REFUND_PROCESS))
                    }
                }
                .collectLatest(viewModel.refundJobHolder, this, CollectMode.SKIP)
        }
    }
}
