/*
 * Runs inside the scope opened by ConfirmationDialogLambda and builds the confirm pipeline. It
 * asks walletsRepository to confirm the batch, chains the failure handler and then the success
 * handler with onEach, and passes the result to FlowCollectors.collectFrom. Each emitted state
 * therefore reaches both handlers, failure first.
 */
package unnamed

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import unnamed.ConfirmEvent.Action.CodeConfirmDialog
import kotlin.coroutines.Continuation

class ConfirmationFlowLambda(
    @JvmField val viewModel: MerchantsViewModel,
    @JvmField val confirmList: ArrayList<BatchItem>,
    @JvmField val confirmDialog: CodeConfirmDialog,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val result = ConfirmationFlowLambda(viewModel, confirmList, confirmDialog, completion)
        result.scope = value
        @Suppress("UNCHECKED_CAST")
        return result as Continuation<Unit>
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope,
            p2 as Continuation<*>?) as ConfirmationFlowLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ExceptionWrappers.unwrapAndThrow(result)
        val scope = this.scope as CoroutineScope
        val viewModel = viewModel
        val flow: Flow<Resource.ResourceState<ConfirmResult, CodeConfirmErrorModel>> =
                viewModel.walletsRepository.confirm(confirmList, scope)
        // The handlers are built with a null completion; onEach calls their invoke for each
        // element, and each call creates a fresh copy through create.
        val failureFlow = flow.onEach(ConfirmationFailureHandler(null, confirmDialog.onFailure))
        val successFlow = failureFlow.onEach(ConfirmationSuccessHandler(null, confirmDialog, viewModel))
        // Collection is started through collectFrom with viewModel.dispatcher, this scope and
        // Dispatcher.SKIP. invokeSuspend itself returns Unit without suspending.
        FlowCollectors.collectFrom(successFlow, viewModel.dispatcher, scope, Dispatcher.SKIP)
        return Unit
    }
}
