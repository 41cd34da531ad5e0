package unnamed

import java.util.concurrent.CancellationException

class StacklessCancellationException : CancellationException() {
    /**
     * The trace is set to empty, so no stack frames are kept.
     */
    override fun fillInStackTrace(): Throwable {
        setStackTrace(emptyArray())
        return this
    }
}
