/*
 * Continuation wrapper that, when run as a Runnable, cancels the coroutine with an
 * ErrorCancellationException whose message describes the timeout.
 */
package unnamed

import kotlin.coroutines.Continuation

class TimeoutCoroutine<U, in T : U>(
    @JvmField val timeMillis: Long,
    uCont: Continuation<T>
) : DelegatingContinuation<T>(uCont, uCont.context), Runnable {
    override fun debugName(): String {
        // For example, a 500 ms timeout appends "(timeMillis=500)" to the inherited name.
        return super.debugName() + "(timeMillis=" + timeMillis + ")"
    }

    override fun run() {
        val context = delayOf(delegate)
        val diagnostics = context as? TimeoutDiagnostics
        val units = timeMillis
        // The context's own timeoutMessage is used when the context is a TimeoutDiagnostics and
        // returns non-null. Otherwise the message reads, for example, "Timed out waiting for 500
        // ms".
        val reasonString = if (diagnostics != null) {
            Durations.toDuration(units, DurationUnit.MILLISECONDS)
            diagnostics.timeoutMessage() ?: "Timed out waiting for $units ms"
        } else {
            "Timed out waiting for $units ms"
        }
        cancelCoroutine(
            ErrorCancellationException(
                message = reasonString,
                coroutine = this
            )
        )
    }
}
