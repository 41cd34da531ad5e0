/*
 * Job that builds a continuation running block with itself as receiver and completion, and
 * dispatches it through intercept in onStart.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScopedCoroutine2(
    uCont: ContextNode,
    block: suspend CoroutineScope.() -> Unit
) : ExceptionHandlingJob(uCont, false) {
    val continuation: Continuation<Unit> = createContinuation(this, this, block)

    override fun onStart() {
        try {
            resumeCancellable(intercept(continuation), Unit)
        } catch (e: Throwable) {
            // a failed dispatch completes this coroutine with the underlying error
            val cause = e.let { if (it is DispatchFailure) it.failure else it }
            resumeWith(Result.failure(cause))
            // Rethrowing after resumeWith also surfaces the unwrapped cause to the caller of
            // onStart.
            throw cause
        }
    }
}
