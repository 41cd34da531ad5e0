/*
 * Reacts to each resource state emitted while creating, as a hand-written suspend lambda. invoke
 * calls create, which copies the view model into a new instance and stores the emitted state in
 * result. invokeSuspend then reads that field instead of its own argument. Only an unhandled
 * failure does anything: it clears the loading flag in the view model state, then shows the error
 * text.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

class OnCreateClickedFailureContinuation(
    completion: Continuation<*>?,
    val viewModel: ActionViewModel2
) : SuspendLambda(2, completion), Function2<Resource.ResourceState<Unit, *>, Continuation<Unit>, Any?> {
    var result: Any? = null

    /**
     * The emitted state travels through result, because invokeSuspend is always started with Unit.
     */
    override fun create(result: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return OnCreateClickedFailureContinuation(completion = completion, viewModel)
            .apply { this.result = result } as Continuation<Unit>
    }

    override fun invoke(p1: Resource.ResourceState<Unit, *>, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OnCreateClickedFailureContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Loading and success cases are deliberately empty, so only failures change state.
        when (val state = this.result as Resource.ResourceState<Unit, *>) {
            is Resource.ResourceState.Loading -> {
            }
            is Resource.ResourceState.ResourceSuccess -> {
            }
            is Resource.ResourceState.Failure -> {
                // Failures already marked handled are skipped, so the same error is not shown
                // twice.
                if (!state.isHandled) {
                    // A null error gives null to showMessage rather than an empty text.
                    val errorMessage = state.error as String?
                    viewModel.state.update {
                        it.copy(isLoading = false)
                    }
                    viewModel.showMessage(errorMessage?.let { UiText.Str(it) })
                }
            }
        }
        return Unit
    }
}
