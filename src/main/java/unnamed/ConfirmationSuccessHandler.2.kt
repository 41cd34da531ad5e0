/*
 * Per-emission callback for the confirm flow that reacts only to ResourceSuccess. On success it
 * reads the ConfirmResult, first calls the dialog's onSuccess and then launches ShowBannerLambda
 * in the view model's scope with the result's message. It runs after ConfirmationFailureHandler in
 * the onEach chain.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import unnamed.ConfirmEvent.Action.CodeConfirmDialog
import kotlin.coroutines.Continuation

class ConfirmationSuccessHandler(
    completion: Continuation<*>?,
    @JvmField val confirmDialog: CodeConfirmDialog,
    @JvmField val viewModel: MerchantsViewModel
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val result = ConfirmationSuccessHandler(completion, confirmDialog, viewModel)
        result.state = value
        @Suppress("UNCHECKED_CAST")
        return result as Continuation<Unit>
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as Resource.ResourceState<*, *>,
            p2 as Continuation<*>?) as ConfirmationSuccessHandler).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Rethrows a failure passed in through result before the state is examined.
        ExceptionWrappers.unwrapAndThrow(result)
        val it = state as Resource.ResourceState<*, *>
        // Loading and Failure pass through untouched here; failures go to
        // ConfirmationFailureHandler, and any other state throws NoWhenBranchMatchedException.
        if (it !is Resource.ResourceState.Loading) {
            if (it is Resource.ResourceState.ResourceSuccess) {
                // Success data must be a ConfirmResult, or the cast throws ClassCastException.
                val model = it.data as ConfirmResult
                confirmDialog.onSuccess.invoke()
                val feedback: String = model.message
                val viewModel = viewModel
                // The banner coroutine runs in viewModelScope, so it lives as long as the view
                // model and not the flow scope. The handler returns Unit without waiting for it.
                Launchers.launch(viewModel.viewModelScope, null, null, ShowBannerLambda(viewModel, feedback, null), 3)
            } else if (it !is Resource.ResourceState.Failure) {
                throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }
}
