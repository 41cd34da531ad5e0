/*
 * Reacts to one Resource state for a ServiceListViewModel as a two-argument suspend lambda. invoke
 * builds a fresh handler through create, which stores the state in result, then runs invokeSuspend
 * on it. invokeSuspend shows a success or error message, and on success it also collects the data
 * source's flow in viewModelScope and sends PayoutDeletedEvent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class DeletePayoutTaskHandler(
    val viewModel: ServiceListViewModel,
    completion: Continuation<in DeletePayoutTaskHandler>?,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Resource.ResourceState<*, *>, Continuation<Unit>, Any?> {
    var result: Any? = null

    override fun create(
        result: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val handler = DeletePayoutTaskHandler(viewModel, completion as Continuation<in DeletePayoutTaskHandler>)
        handler.result = result
        return handler as Continuation<Unit>
    }

    override fun invoke(
        p1: Resource.ResourceState<*, *>,
        p2: Continuation<Unit>,
    ): Any? {
        // Each call gets its own handler, so the state kept in result belongs to that call alone.
        return (create(p1, p2) as DeletePayoutTaskHandler).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Throws a failure that the continuation was resumed with before the state is read.
        result.getOrThrow()
        val state = this.result as Resource.ResourceState<*, *>
        with(viewModel) {
            // A state that is neither ResourceSuccess nor Failure matches no branch and only
            // returns Unit.
            when (state) {
                is Resource.ResourceState.ResourceSuccess -> {
                    // data and error are cast to String, so a value of any other type throws
                    // ClassCastException here.
                    showMessage(
                        text = StringValues.fromString(state.data as String),
                        variant = AlertVariant.SUCCESS,
                    )
                    collectFlow(dataSource.execute(Unit, viewModelScope))
                    sendEvent(PayoutDeletedEvent)
                }
                is Resource.ResourceState.Failure -> {
                    showMessage(
                        text = StringValues.fromString(state.error as String),
                        variant = AlertVariant.ERROR,
                    )
                }
            }
        }
        return Unit
    }
}
