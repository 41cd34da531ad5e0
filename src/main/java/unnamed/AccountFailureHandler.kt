/*
 * Handles one emitted resource state for AccountViewModel as a two-argument suspend block, and
 * invoke builds a fresh copy holding the state and runs its body at once. Loading and success
 * states pass through untouched. An unhandled failure shows its error text through the view model
 * and then clears the loading flag in its UI state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import unnamed.Resource.ResourceState

class AccountFailureHandler(
    val owner: AccountViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val handler = AccountFailureHandler(owner, completion as Continuation<Any?>)
        handler.result = value
        return handler
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (
            create(
                value,
                completion as Continuation<*>,
            ) as AccountFailureHandler
        ).invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(value: kotlin.Result<Any?>): Any? {
        value.throwOnFailure()
        // The state comes from create's first argument, and anything that is not a ResourceState
        // makes this cast throw.
        val state = this.result as ResourceState<*, *>
        // A state that is none of the three known kinds throws NoWhenBranchMatchedException.
        if (state !is ResourceState.Loading && state !is ResourceState.ResourceSuccess) {
            if (state !is ResourceState.Failure) {
                throw NoWhenBranchMatchedException()
            }
            val failure = state
            // A failure marked as handled is skipped entirely, with no message and no change to
            // isLoading.
            if (!failure.isHandled) {
                val message = StringResources.textOrEmpty((failure.error as String?))
                val viewModel = owner
                viewModel.showMessage(text = message)
                val stateFlow = viewModel.uiState
                var current: AccountState
                // Retries compareAndSet until it wins, so an update to uiState made between the
                // read and the write is not lost, and only isLoading changes.
                do {
                    current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, current.copy(isLoading = false)))
            }
        }
        return Unit
    }
}
