/*
 * Suspending collector for a TaskDetailViewModel resource state. invoke creates a fresh instance
 * holding the state and runs it. Only an unhandled Failure changes viewModel.stateFlow, replacing
 * the current TaskData with a copy built by TaskData.copyDefault.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class TaskDetailOnFailureSuspendLambda(
    completion: Continuation<Any?>?,
    val viewModel: TaskDetailViewModel
) : SuspendLambda(2, completion), Function2<Resource.ResourceState<*, *>, Continuation<Unit>, Any?> {

    var value: Any? = null

    /**
     * A new instance per state keeps value from being shared between collections.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = TaskDetailOnFailureSuspendLambda(completion as Continuation<Any?>, viewModel)
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(state: Resource.ResourceState<*, *>, completion: Continuation<Unit>): Any? {
        return (create(state, completion) as TaskDetailOnFailureSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val resource = value as Resource.ResourceState<*, *>
        // Loading and Success leave state untouched; any state other than Failure throws
        // NoWhenBranchMatchedException().
        if (resource !is Resource.ResourceState.Loading && resource !is Resource.ResourceState.ResourceSuccess) {
            if (resource !is Resource.ResourceState.Failure) {
                throw NoWhenBranchMatchedException()
            }
            // A Failure already marked handled is skipped, so the state is not reset again.
            if (!resource.isHandled) {
                val stateFlow = viewModel.stateFlow
                // Retry until the state update is applied atomically
                while (true) {
                    val current = stateFlow.value
                    // If another writer changes the value between the read and compareAndSet, the
                    // copy is rebuilt from the newer value, so no concurrent update is lost.
                    if (stateFlow.compareAndSet(
                            current,
                            TaskData.copyDefault(current as TaskData, null, null, null, false, null, 23)
                        )
                    ) {
                        break
                    }
                }
            }
        }
        return Unit
    }
}
