/*
 * Adapts an OutputStream to the Sink interface by draining bytes from a segmented Buffer into it.
 * write copies byteCount bytes one head segment at a time, checks the timeout before each chunk
 * and returns emptied segments to SegmentPool.
 */
package unnamed

import java.io.OutputStream
import kotlin.math.min

class OutputStreamSink(val out: OutputStream, val timeout: Timeout) : Sink {

    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0L, byteCount)

        var remaining = byteCount
        while (remaining > 0L) {
            timeout.throwIfReached()

            val head = source.head!!
            // Copies no more than the head segment holds; with 10 bytes remaining and 4 readable,
            // it writes 4 and loops.
            val toCopy = min(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy.toLong()
            source.size -= toCopy.toLong()

            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        out.flush()
    }

    override fun close() {
        out.close()
    }

    override fun timeout(): Timeout = timeout

    override fun toString(): String = "sink($out)"
}
