/*
 * Hands a finished future's outcome to a suspended continuation: a cancelled future cancels it, a
 * value resumes it, and an execution failure resumes it with the underlying cause.
 */
package unnamed

import java.util.concurrent.ExecutionException
import kotlin.coroutines.resumeWithException

class FutureContinuationRunner<T>(
    private val future: ObservableFuture<T>,
    private val continuation: ResumableContinuation<T>
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel(null)
            return
        }
        try {
            continuation.resumeWith(Result.success(FutureUtils.getResult(future)))
        } catch (e: ExecutionException) {
            continuation.resumeWithException(e.cause!!)
        }
    }
}
