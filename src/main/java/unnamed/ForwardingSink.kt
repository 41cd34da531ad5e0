/*
 * Relays cancellation of a queue slot, given by segment and index, directly to the wrapped
 * continuation handle.
 */
package unnamed

public class ForwardingSink<E>(
    val continuation: ContinuationHandle<ReceiveResult<E>>,
) : CancellationWaiter {
    override fun onCancelled(segment: QueueSegment<*>, index: Int) {
        continuation.onCancelled(segment, index)
    }
}
