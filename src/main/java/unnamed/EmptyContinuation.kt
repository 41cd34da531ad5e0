package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A no-op continuation that ignores the result it is resumed with.
 */
object EmptyContinuation : Continuation<Any> {
    /**
     * An empty context carries no dispatcher and no Job.
     */
    override val context: CoroutineContext get() = EmptyCoroutineContext

    /**
     * Both values and exceptions are dropped, so a failure resumed here goes unreported.
     */
    override fun resumeWith(result: kotlin.Result<Any>) {
        // Do nothing
    }
}
