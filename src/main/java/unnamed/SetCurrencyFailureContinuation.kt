/*
 * Reacts to one resource state: Loading and ResourceSuccess do nothing, a Failure not yet handled
 * shows its error text as an ERROR alert through the view model, and any other state throws.
 * invoke copies itself through create with the state stored in result, then runs invokeSuspend on
 * that copy with a successful Unit outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SetCurrencyFailureContinuation(
    completion: Continuation<Any?>?,
    val handler: CurrenciesViewModel
) : SuspendLambda(2, completion), Function2<Resource.ResourceState<*, *>, Continuation<Unit>, Any?> {
    var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = SetCurrencyFailureContinuation(completion as Continuation<Any?>, handler)
        continuation.result = value
        return continuation
    }

    override fun invoke(p1: Resource.ResourceState<*, *>, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SetCurrencyFailureContinuation).invokeSuspend(kotlin.Result.success(Unit))
    }

    // Shows an error message for a failure that has not been handled yet.
    override fun invokeSuspend(outcome: kotlin.Result<Any?>): Any? {
        // A failed outcome is rethrown here, before result is read.
        ResultUtils.unwrapAndThrow(outcome)
        val state = result as Resource.ResourceState<*, *>?
        if (state is Resource.ResourceState.Loading) {
            return Unit
        }
        if (state !is Resource.ResourceState.ResourceSuccess) {
            if (state !is Resource.ResourceState.Failure) {
                // A null result also lands here, since null is neither Loading nor ResourceSuccess
                // nor Failure.
                throw IllegalStateError(0)
            }
            if (!state.isHandled) {
                val message = StringResources.textOrEmpty(state.error as String?)
                handler.showMessage(text = message, alertVariant = AlertVariant.ERROR)
            }
            return Unit
        }
        return Unit
    }
}
