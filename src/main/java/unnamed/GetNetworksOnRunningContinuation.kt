/*
 * Runs as a two-argument suspend lambda over a ResourceState. invoke builds a fresh instance
 * holding the value and then runs invokeSuspend at once, which never suspends.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class GetNetworksOnRunningContinuation(val viewModel: AddWhitelistAddressViewModel, continuation: Continuation<*>?) : jO2(2, continuation), Function2<Any?, Any?, Any?> {
    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val continuation = GetNetworksOnRunningContinuation(viewModel, completion)
        continuation.state = value
        @Suppress("UNCHECKED_CAST")
        return continuation as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A first argument that is not a Resource.ResourceState fails the cast here.
        return (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>?) as GetNetworksOnRunningContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        Objects2.throwIfFailure(result)
        val data = this.state as Resource.ResourceState<*, *>
        // Only Loading changes anything, by setting isLoading to true; success and failure leave
        // the view model's state as it is.
        when (data) {
            is Resource.ResourceState.Loading -> {
                val viewModel = this.viewModel
                // Retries until compareAndSet wins, so a concurrent write is not overwritten; the
                // current value must be an AutoWithdrawalState or the cast throws.
                do {
                    val flow = viewModel.stateFlow
                    val oldValue = flow.value
                } while (!flow.compareAndSet(oldValue, (oldValue as AutoWithdrawalState).copy(isLoading = true)))
            }
            is Resource.ResourceState.ResourceSuccess, is Resource.ResourceState.Failure -> {}
        }
        return Unit
    }
}
