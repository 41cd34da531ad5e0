/*
 * Maps a capacity constant and an overflow policy to a channel: SUSPEND yields a plain
 * QueueChannel, and other policies mostly yield an OverflowQueueChannel.
 */
package unnamed

object ChannelFactory {
    private const val RENDEZVOUS = 0
    private const val UNLIMITED = Int.MAX_VALUE
    private const val CONFLATED = -1
    private const val BUFFERED = -2

    fun <E> createChannel(
        capacity: Int = RENDEZVOUS,
        onBufferOverflow: BufferOverflowPolicy = BufferOverflowPolicy.SUSPEND
    ): QueueChannel<E> {
        return when (capacity) {
            RENDEZVOUS -> {
                // With a non-suspending policy, rendezvous becomes a one-slot overflow channel
                // using that policy.
                if (onBufferOverflow == BufferOverflowPolicy.SUSPEND)
                    QueueChannel(RENDEZVOUS, null)
                else
                    OverflowQueueChannel(1, onBufferOverflow, null)
            }
            // UNLIMITED ignores onBufferOverflow entirely.
            UNLIMITED -> QueueChannel(UNLIMITED, null)
            CONFLATED -> {
                // Any policy other than SUSPEND throws IllegalArgumentException here.
                require(onBufferOverflow == BufferOverflowPolicy.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                // CONFLATED uses buffered channel with capacity=1 and DROP_OLDEST semantics
                OverflowQueueChannel(
                    1,
                    BufferOverflowPolicy.DROP_OLDEST,
                    null
                )
            }
            BUFFERED -> {
                // BUFFERED takes ChannelSpec.defaultCapacity only when suspending; with another
                // policy it gets capacity 1, like RENDEZVOUS.
                if (onBufferOverflow == BufferOverflowPolicy.SUSPEND)
                    QueueChannel(ChannelSpec.defaultCapacity, null)
                else
                    OverflowQueueChannel(1, onBufferOverflow, null)
            }
            else -> {
                // Other values pass through as given, so createChannel(8, DROP_OLDEST) builds an
                // OverflowQueueChannel of capacity 8.
                if (onBufferOverflow == BufferOverflowPolicy.SUSPEND)
                    QueueChannel(capacity, null)
                else
                    OverflowQueueChannel(capacity, onBufferOverflow, null)
            }
        }
    }
}
