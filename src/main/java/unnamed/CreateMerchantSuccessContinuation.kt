/*
 * Acts as a two-argument suspend lambda that reacts to each Resource state of a merchant-creation
 * flow. create() makes a copy holding the incoming state in data, and invoke() runs that copy at
 * once. Only ResourceSuccess does any work: its payload, used as the merchant id, is loaded
 * through the repository on the view model's IO context. It is then chained with a start stage and
 * a loaded stage, and handed to launchCollect. Loading and Failure have no effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class CreateMerchantSuccessContinuation(
    completion: Continuation<Any?>?,
    val viewModel: CreateNewMerchantViewModel,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var data: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = CreateMerchantSuccessContinuation(completion as Continuation<Any?>, viewModel)
        continuation.data = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>) as CreateMerchantSuccessContinuation)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows if the resume carried a failure, before data is read.
        result.getOrThrow()
        when (val state = data as Resource.ResourceState<*, *>) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess -> {
                // Throws ClassCastException if the success payload is not a String.
                val id = state.data as String
                val context = viewModel.ioContext
                val merchant = viewModel.merchantRepository.loadMerchant(id, context)
                val started = FlowStage(merchant, MerchantLoadStart(null, viewModel), 0)
                val onLoaded = MerchantLoaded(null, viewModel, id)
                // The stages nest: the merchant flow is wrapped with MerchantLoadStart, and that
                // result is wrapped with MerchantLoaded, which carries the id.
                launchCollect(viewModel, FlowStage(started, onLoaded, 0))
            }
            is Resource.ResourceState.Failure -> Unit
        }
        // Returns Unit and never suspends, so every call finishes in a single step.
        return Unit
    }
}
