/*
 * Adapts a blocking InputStream to the Source interface by reading straight into the tail segment
 * of a Buffer2. Each read checks the timeout first and copies no more than the free space in one
 * segment. It then advances the segment limit and the buffer size by the same count.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class InputStreamSource(val input: InputStream, val timeout: Timeout) : Source {

    override fun read(sink: Buffer2, byteCount: Long): Long {
        // A zero-byte request returns before the negative-count check, the timeout check or any
        // segment allocation.
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // Caps the copy at the room left in an 8192-byte segment. For example, with limit 8000
            // and byteCount 1000, only 192 bytes are read.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // pos equal to limit means the tail segment holds no data.
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                // -1 means end of stream, following InputStream.read.
                return -1
            }
            // Both counters must advance together, or the buffer's size would disagree with its
            // segments.
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // An AssertionError caused by a failed getsockname call is reported as an IOException
            if (e.cause != null && e.message?.contains("getsockname failed") == true) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout() = timeout

    override fun toString() = "source($input)"
}
