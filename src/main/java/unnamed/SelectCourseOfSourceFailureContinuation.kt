/*
 * Coroutine body for a two-argument suspend lambda that reacts to a resource state for a view
 * model. create makes a fresh instance holding the incoming state, and invokeSuspend inspects it.
 * Loading and success states do nothing. An unhandled failure sets isLoading to false in the view
 * model's mutable state and shows the error as text.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

internal class SelectCourseOfSourceFailureContinuation(
    completion: Continuation<Any?>?,
    val viewModel: ActionViewModel2,
) : SuspendBlock(2, completion),
    (Any?, Any?) -> Any? {

    var state: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        ExceptionWrappers.unwrapAndThrow(result)
        when (val it = this.state as Resource.ResourceState<*, *>?) {
            is Resource.ResourceState.Loading -> {
            }

            is Resource.ResourceState.ResourceSuccess -> {}
            is Resource.ResourceState.Failure -> {
                // Failures already marked handled show no message and leave isLoading unchanged.
                if (!it.isHandled) {
                    val message = it.error as String?
                    viewModel.mutableState.update { value -> value.copy(isLoading = false) }
                    viewModel.showMessage(StringValues.textOrEmpty(message))
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val continuation = SelectCourseOfSourceFailureContinuation(
            completion as Continuation<Any?>?,
            this.viewModel
        )
        // The state must be stored on the new instance before invokeSuspend runs, because
        // invokeSuspend reads it from this field.
        continuation.state = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = create(p1 as Resource.ResourceState<*, *>?, p2 as Continuation<*>)
        .let { it as SelectCourseOfSourceFailureContinuation }.invokeSuspend(Unit)
}
