/*
 * Suspend lambda that receives a CodeConfirmDialog, turns each of its codes into a BatchItem, and
 * runs ConfirmationFlowLambda inside CoroutineScopes.coroutineScope. label drives a two-step state
 * machine: 0 does the setup and the call, and 1 handles resumption after that call suspended.
 */
package unnamed

import unnamed.ConfirmEvent.Action.CodeConfirmDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ConfirmationDialogLambda(
    completion: Continuation<*>?,
    @JvmField val viewModel: MerchantsViewModel
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var dialog: Any? = null

    /**
     * Each invocation gets a fresh copy that shares viewModel and holds the dialog argument, so
     * concurrent runs do not share label.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val result = ConfirmationDialogLambda(completion, viewModel)
        result.dialog = value
        @Suppress("UNCHECKED_CAST")
        return result as Continuation<Unit>
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CodeConfirmDialog,
            p2 as Continuation<*>?) as ConfirmationDialogLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Any label other than 0 or 1 means resume was called without invoke and throws.
        when (label) {
            0 -> {
                // If the incoming result carries a failure, it is rethrown before any work starts.
                ExceptionWrappers.unwrapAndThrow(result)
                val confirmDialog = dialog as CodeConfirmDialog
                val codes: Iterable<CodeConfirmDialog.CodeConfirm> = confirmDialog.confirmList
                // Capacity comes from Iterables.collectionSizeOrDefault, with 10 as the fallback.
                val confirmList = ArrayList<BatchItem>(Iterables.collectionSizeOrDefault(codes, 10))
                for (code in codes) {
                    confirmList.add(BatchItem(code.type, code.code, code.payload))
                }
                val block = ConfirmationFlowLambda(viewModel, confirmList, confirmDialog, null)
                // label is set before the call, so a resumption enters branch 1 instead of redoing
                // the setup.
                label = 1
                // Returning COROUTINE_SUSPENDED tells the caller to wait; otherwise control falls
                // through to return Unit.
                if (CoroutineScopes.coroutineScope(block, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // On resumption, a failure from the scoped block is rethrown here.
                ExceptionWrappers.unwrapAndThrow(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
