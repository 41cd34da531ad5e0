/*
 * Per-emission callback for the confirm flow. It looks only at Failure states and passes each
 * failure's error to onFailure, unless that failure was cancelled. Loading and ResourceSuccess are
 * ignored. ConfirmationFlowLambda installs it with onEach ahead of the success handler.
 */
package unnamed

import kotlin.coroutines.Continuation

class ConfirmationFailureHandler(
    completion: Continuation<*>?,
    @JvmField val onFailure: Signal1
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var state: Any? = null

    /**
     * Stores the emitted ResourceState in a fresh copy, so each emission is handled on its own
     * instance.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val result = ConfirmationFailureHandler(completion, onFailure)
        result.state = value
        @Suppress("UNCHECKED_CAST")
        return result as Continuation<Unit>
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as Resource.ResourceState<*, *>,
            p2 as Continuation<*>?) as ConfirmationFailureHandler).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Rethrows a failure passed in through result before the state is examined.
        ExceptionWrappers.unwrapAndThrow(result)
        val it = state as Resource.ResourceState<*, *>
        // Loading and Success are ignored here; any state other than Loading, Success or Failure
        // throws NoWhenBranchMatchedException.
        if (it !is Resource.ResourceState.Loading && it !is Resource.ResourceState.ResourceSuccess) {
            if (it !is Resource.ResourceState.Failure) {
                throw NoWhenBranchMatchedException()
            }
            // Cancelled failures are dropped without a callback. A non-cancelled failure must
            // carry a CodeConfirmErrorModel, or the cast throws ClassCastException.
            if (!it.isCancelled) {
                val error = it.error as CodeConfirmErrorModel
                onFailure.invoke(error)
            }
        }
        return Unit
    }
}
