package unnamed

import java.util.concurrent.CancellationException

/**
 * Skipping the stack walk makes creating and throwing this exception cheap.
 */
class StacklessCancellationException(message: String) : CancellationException(message) {
    // No stack trace is captured for this exception
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
