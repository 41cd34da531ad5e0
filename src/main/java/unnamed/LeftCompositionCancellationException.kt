/*
 * Cancellation exception with a fixed message whose stack trace is emptied whenever it is filled
 * in.
 */
package unnamed

import java.util.concurrent.CancellationException

class LeftCompositionCancellationException : CancellationException("The coroutine scope left the composition") {
    override fun fillInStackTrace(): Throwable {
        // Not sharing the call stack
        stackTrace = emptyArray()
        return this
    }
}
