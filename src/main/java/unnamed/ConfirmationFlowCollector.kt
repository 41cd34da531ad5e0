/*
 * Runs a batch confirmation by wrapping the items in a wallet payment model and requesting the
 * confirmation flow from the navigation helper. It attaches the failure handler, then the success
 * handler, and launches the flow in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach

class ConfirmationFlowCollector(
    private val viewModel: PaymentDetailsViewModel,
    private val list: List<BatchItem>,
    private val confirmResult: DialogAction.Confirmation.Result
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Each emitted state passes through both collectors in order, and each one ignores the
        // states the other handles.
        viewModel.navigationHelper.confirmBatch(WalletPaymentModel(list), coroutineScope)
            .onEach(ConfirmationFailureCollector(confirmResult.onFailure))
            .onEach(ConfirmationSuccessCollector(confirmResult, viewModel))
            .launchSaveableIn(viewModel.resendRequestId, coroutineScope, SkipMode.SKIP)
    }
}
