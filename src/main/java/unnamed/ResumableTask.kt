/*
 * Base for tasks that resume a dispatched continuation with a stored state when run. Subclasses
 * supply takeState and delegate. run installs the continuation's thread context, splits the taken
 * state into an exception or a value through getExceptionalResult and getSuccessfulResult, and
 * resumes. In cancellable modes an inactive Job replaces a successful state with its cancellation
 * exception. Failures that escape are passed to handleCoroutineException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job

internal abstract class ResumableTask<in T>(
    @JvmField public var resumeMode: Int
) : Task() {
    /**
     * Called when the job of the continuation is no longer active before it is resumed.
     */
    public open fun onCancellation(cause: CancellationException?) { }

    /**
     * Returns the exceptional result or `null`.
     */
    public open fun getExceptionalResult(takenState: Any?): Throwable? =
        (takenState as? CompletedExceptionally)?.cause

    /**
     * Returns the successful result.
     */
    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(takenState: Any?): T = takenState as T

    /**
     * Called exactly once per run, after the thread context is installed and before the result is
     * classified.
     */
    public abstract fun takeState(): Any?

    public abstract val delegate: Continuation<T>

    public final override fun run() {
        try {
            // A delegate that is not a DispatchedContinuation throws here, and the Throwable
            // branch then reports it as fatal.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            val oldValue = updateThreadContext(context, countOrElement)
            // The undispatched completion is only consulted when updateThreadContext actually
            // changed thread elements.
            val undispatchedCompletion =
                if (oldValue !== NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(context, oldValue) else null
            try {
                val continuationContext = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The Job is looked up only for a successful state in a cancellable mode, so an
                // exceptional state keeps its own exception even if the job was cancelled.
                val job = if (exception == null && resumeMode.isCancellableMode) continuationContext[Job] else null
                if (job != null && !job.isActive) {
                    val jobCancellationException = job.getCancellationException()
                    onCancellation(jobCancellationException)
                    continuation.resumeWithException(jobCancellationException)
                } else if (exception != null) {
                    continuation.resumeWithException(exception)
                } else {
                    continuation.resume(getSuccessfulResult(state))
                }
            } finally {
                // The old context is restored unless an undispatched completion exists and its
                // clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (dispatchException: DispatchException) {
            // A DispatchException is unwrapped, and only its cause is reported.
            handleCoroutineException(delegate.context, dispatchException.cause)
        } catch (throwable: Throwable) {
            reportFatalException(throwable)
        }
    }

    /**
     * Wraps the failure in a CoroutinesInternalError that names this task, then reports it through
     * the delegate's context.
     */
    public fun reportFatalException(exception: Throwable) {
        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for " + this +
                ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception
        )
        handleCoroutineException(delegate.context, reason)
    }
}
