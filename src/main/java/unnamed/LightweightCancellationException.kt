/*
 * Cancellation exception that skips stack capture by installing a shared empty stack trace
 * instead.
 */
package unnamed

import java.util.concurrent.CancellationException

public class LightweightCancellationException(
    message: String,
) : CancellationException(message) {
    override fun fillInStackTrace(): Throwable {
        stackTrace = SharedHelpers.EMPTY_STACK_TRACE
        return this
    }
}
