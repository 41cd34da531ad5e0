/*
 * A CancellationException that skips capturing a stack and is left with an empty stack trace.
 */
package unnamed

import java.util.concurrent.CancellationException

class ScopeCancellationException(s: String) : CancellationException(s) {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
