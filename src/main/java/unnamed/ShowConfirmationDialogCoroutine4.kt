/*
 * Handles a confirmation dialog's result by mapping each confirmed item to a batch item with its
 * type, code and payload. It then runs the batch confirmation inside a fresh coroutine scope.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class ShowConfirmationDialogCoroutine4(
    private val viewModel: PaymentDetailsViewModel
) : suspend (DialogAction.Confirmation.Result) -> Unit {

    override suspend fun invoke(result: DialogAction.Confirmation.Result) {
        val batchItems = result.confirmList.map { item ->
            BatchItem(item.type, item.code, item.payload)
        }
        // coroutineScope waits for every child coroutine started in it, so this call suspends
        // until that work finishes.
        coroutineScope(ConfirmationFlowCollector(viewModel, batchItems, result))
    }
}
