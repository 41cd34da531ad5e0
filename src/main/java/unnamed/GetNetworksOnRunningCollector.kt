/*
 * Handles each resource state emitted while networks load for ReceiveViewModel. invoke builds a
 * fresh copy that holds the emitted state through create and runs its body at once. A Loading
 * state sets showNetworksProgress in the view model's state, while success and failure leave the
 * state unchanged here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.update

class GetNetworksOnRunningCollector(
    continuation: Continuation<GetNetworksOnRunningCollector>?,
    val viewModel: ReceiveViewModel,
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {
    var value: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val management = GetNetworksOnRunningCollector(
            completion as Continuation<GetNetworksOnRunningCollector>, this.viewModel
        )
        management.value = value
        return management as Continuation<Unit>
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = (create(
        p1 as Resource.ResourceState<*, *>,
        p2 as Continuation<*>
    ) as GetNetworksOnRunningCollector).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // update recomputes the copy from the latest state if another writer changed it in the
        // meantime, so other fields are kept.
        when (value as Resource.ResourceState<*, *>) {
            is Resource.ResourceState.Loading -> viewModel.state.update { state ->
                state.copy(showNetworksProgress = true)
            }

            is Resource.ResourceState.ResourceSuccess,
            is Resource.ResourceState.Failure -> Unit
        }
        return Unit
    }
}
