/*
 * Reaction to each resource state that arrives while an answer is being sent. Loading sets
 * isLoading on the view model's UI state, while success and failure do nothing here. create stores
 * the incoming state on a fresh copy, and invoke runs it immediately. invokeSuspend has no
 * suspension point, so it always completes in one call.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

@DebugMetadata(
    className = "com.belvirel.featureawardcentertaskdetail.TaskDetailViewModel\$onSendAnswerClicked\$\$inlined\$onRunning\$1",
    sourceFile = "TaskDetailViewModel.kt",
    lineNumbers = [],
    methodName = "invokeSuspend"
)
class SendAnswerContinuation(
    completion: Continuation<Any?>?,
    val viewModel: TaskDetailViewModel
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The resource state received through create. A null value matches no branch and falls to the
     * else case, which throws.
     */
    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val outer = SendAnswerContinuation(completion as Continuation<Any?>, viewModel)
        outer.state = value
        return outer
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SendAnswerContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        when (state as Resource.ResourceState<*, *>?) {
            is Resource.ResourceState.Loading -> {
                val stateFlow = viewModel.uiState
                // Compare-and-set retry loop. If another writer changed uiState between the read
                // and the write, the copy is rebuilt from the newer value, so no concurrent update
                // is lost.
                while (true) {
                    val prev = stateFlow.value
                    val updated = prev.copy(isLoading = true)
                    if (stateFlow.compareAndSet(prev, updated)) {
                        return Unit
                    }
                }
            }
            is Resource.ResourceState.ResourceSuccess,
            is Resource.ResourceState.Failure -> return Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
