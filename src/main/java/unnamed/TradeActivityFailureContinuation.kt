/*
 * Coroutine body run for each resource state of the trade activity request, reacting only to
 * failures. create stores the incoming state in a fresh continuation bound to the same view model,
 * and invoke runs that continuation at once. invokeSuspend passes the resumed result to
 * ExceptionWrappers.unwrapAndThrow before reading the state. Loading and success states do
 * nothing.
 */
package unnamed

import kotlin.coroutines.Continuation

@DebugMetadata(
    c = "com.belvirel.featurep2p.P2PViewModel\$getTradeActivity\$\$inlined\$onFailure\$1",
    f = "P2PViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
class TradeActivityFailureContinuation(
    completion: Continuation<Unit>?,
    val viewModel: P2PViewModel
) : SuspendFoldPairListContinuation(2, completion), Function2<Any?, Any?, Any?> {

    var state: Any? = null

    override fun create(resourceState: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = TradeActivityFailureContinuation(completion as Continuation<Unit>?, viewModel)
        continuation.state = resourceState
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Resource.ResourceState<Unit, *>, p2 as Continuation<*>) as TradeActivityFailureContinuation)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ExceptionWrappers.unwrapAndThrow(result)
        val resourceState = state as Resource.ResourceState<Unit, *>
        when (resourceState) {
            is Resource.ResourceState.Loading -> {
            }
            is Resource.ResourceState.ResourceSuccess -> {
            }
            is Resource.ResourceState.Failure -> {
                val shouldShowMessage = !resourceState.b()
                if (shouldShowMessage) {
                    // a() is cast to String before textOrEmpty, so a non-String value makes the
                    // cast throw.
                    val message = StringValues.textOrEmpty(resourceState.a() as String)
                    viewModel.showMessage(message)
                }
            }
        }
        return Unit
    }
}
