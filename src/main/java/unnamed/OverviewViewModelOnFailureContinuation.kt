/*
 * Reacts to each ResourceState emitted for the overview, and only an unhandled Failure changes
 * anything: it clears the loading and refreshing flags in viewModel.state. Each invoke builds a
 * fresh instance through create, which stores the emitted state in insetsState before
 * invokeSuspend reads it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.Result
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import unnamed.Resource.ResourceState

internal class OverviewViewModelOnFailureContinuation(
    resource: Continuation<Any?>?,
    val viewModel: OverviewViewModel
) : SuspendLambda(2, resource), Function2<ResourceState<*, *>, Continuation<Unit>, Any?> {

    var insetsState: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = OverviewViewModelOnFailureContinuation(completion as Continuation<Any?>, viewModel)
        continuation.insetsState = value
        return continuation
    }

    override fun invoke(state: ResourceState<*, *>, resource: Continuation<Unit>): Any? {
        return (create(state, resource) as OverviewViewModelOnFailureContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(messages: Result<Any?>): Any? {
        when (val state = insetsState as ResourceState<*, *>) {
            is ResourceState.Loading, is ResourceState.ResourceSuccess -> Unit
            is ResourceState.Failure -> {
                // A Failure already marked handled is ignored. error must be a String here, or the
                // cast throws.
                if (state.isHandled) return Unit
                val message = state.error as String
                with(viewModel.state) {
                    // Retries until compareAndSet succeeds, so an update made between the read and
                    // the write is not overwritten and the copy keeps the other fields' latest
                    // values.
                    while (true) {
                        val result = this.value
                        if (compareAndSet(result, result.copy(isLoading = false, isRefreshing = false))) break
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
