/*
 * Send and receive buffers with byte counters, and a byte scaling helper.
 */
package unnamed

class PacketQueues {
    var pendingBytes = 0L
    var totalBytes = 0L
    val sendQueue: ObjectBuffer<Any> = ObjectBuffer(6)
    val receiveQueue: ObjectBuffer<Any> = ObjectBuffer(6)

    init {
        CollectionDefaults.capacity
    }

    companion object {
        fun scaleByPixels(queues: PacketQueues, bytes: Long, pixels: Long): Long {
            // With zero pixels the byte count comes back unchanged.
            if (pixels == 0L) {
                return bytes
            }
            // Uses integer division: bytes 100 and pixels 40 give 25 + 30 = 55.
            return (bytes / 4) + ((pixels / 4) * 3)
        }
    }
}
