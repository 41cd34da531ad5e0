/*
 * Wraps a byte source so every read and close runs between timeout enter and exit. If exit reports
 * that the timeout fired, an IOException from the source is wrapped in the timeout's exception. A
 * call that otherwise succeeded also throws a fresh timeout exception in that case.
 */
package unnamed

import java.io.IOException

class TimeoutSource(
    @JvmField
    val timeout: SourceTimeout,
    @JvmField
    val source: InputStreamSource
) : ByteSource {
    override fun close() {
        timeout.enter()
        try {
            try {
                source.close()
            } catch (e: IOException) {
                // If the timeout did not fire, the original IOException is rethrown unchanged.
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        // A close that finished after the deadline still fails.
        if (timeout.exit()) throw timeout.newTimeoutException(null)
    }

    override fun timeout(): IoTimeout = timeout

    /**
     * Returns the source's result unchanged unless exit reports that the timeout fired.
     */
    override fun read(sink: DataBuffer, byteCount: Long): Long {
        timeout.enter()
        val result = try {
            try {
                source.read(sink, byteCount)
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        if (timeout.exit()) throw timeout.newTimeoutException(null)
        return result
    }

    /**
     * The label names the wrapped source.
     */
    override fun toString(): String = "AsyncTimeout.source($source)"
}
