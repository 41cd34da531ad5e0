/*
 * Called with a cancellation cause, it runs onCancel, closes the queue's channel with that cause,
 * then drains every item still buffered there, handing each one to onItemCancelled.
 */
package unnamed

internal class CancellationHandler(
    private val onCancel: (cause: Throwable) -> Unit,
    private val queue: ScopedChannel<Any>,
    private val onItemCancelled: (element: Any, cause: Throwable) -> Unit,
) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        onCancel(t)
        queue.channel.close(t)
        do {
            val cancelledItem = queue.channel.tryReceive().getOrNull()
            if (cancelledItem != null) {
                onItemCancelled(cancelledItem, t)
            }
        } while (cancelledItem != null)
    }
}
