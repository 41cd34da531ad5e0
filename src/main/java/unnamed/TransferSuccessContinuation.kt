/*
 * Handles each resource state of a transfer submission for TransferViewModel. A success first
 * clears the loading, submit and comment flags in the view model's state. It then shows a
 * confirmation dialog built from the returned items. If no items came back, it instead emits
 * transfer success with the resendable value. Loading and Failure leave the state untouched.
 */
package unnamed

import kotlin.jvm.functions.Function2

public class TransferSuccessContinuation(
    completion: Continuation<Unit>?,
    public val viewModel: TransferViewModel,
) : SuspendLambda(2, completion),
    Function2<Resource.ResourceState<*, *>, Continuation<Unit>, Any?> {

    public var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val continuation = TransferSuccessContinuation(completion as Continuation<Unit>?, viewModel)
        continuation.result = value
        return continuation
    }

    override fun invoke(p1: Resource.ResourceState<*, *>, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as TransferSuccessContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(resumeResult: Any?): Any? {
        var value: TransferStateModel

        ResultKt.throwOnFailure(resumeResult)

        when (val resource = result as Resource.ResourceState<*, *>) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess<*> -> {
                // Success data must be a TransferDomainModel, or the cast throws.
                val domain = resource.data as TransferDomainModel
                val model = viewModel
                val stateFlow = model.state
                // Compare-and-set loop: if another writer changes the state between the read and
                // the update, it rereads and retries, so that concurrent change is not
                // overwritten.
                do {
                    value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, value.copy(
                        isLoading = false,
                        isSubmitEnabled = false,
                        isCommentEnabled = false
                    )))

                val result = domain.result
                // A non-null list, even an empty one, takes the dialog path. The success emit runs
                // only when result is null and resendable is non-null.
                if (result != null) {
                    // Each item's type value becomes the key, its name the message, its payload
                    // the value and its resendable flag the checked state.
                    val items = result.map { confirm ->
                        DialogAction.Confirmation.Data(
                            key = confirm.type?.value,
                            message = confirm.name,
                            value = confirm.payload,
                            isChecked = confirm.resendable
                        )
                    }
                    // The dialog callback is a ConfirmationDialogCollector bound to this view
                    // model with a null completion.
                    val dialog = DialogAction.Confirmation(
                        confirmation = items,
                        callback = ConfirmationDialogCollector(null, model)
                    )
                    model.sendEffect(ShowDialog(dialog))
                } else {
                    domain.resendable?.let { scheduleResendable ->
                        TransferViewModel.emitTransferSuccess(model, scheduleResendable)
                    }
                }
            }
            is Resource.ResourceState.Failure -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
