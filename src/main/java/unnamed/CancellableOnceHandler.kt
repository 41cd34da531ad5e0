/*
 * Wraps a handler that runs at most once, on cancellation, no matter how many times or from how
 * many threads handleCancel is called.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class CancellableOnceHandler(
    val handler: Function1<Throwable?, Unit>
) : CompletionNode() {
    @Volatile
    private var `_invoked$volatile`: Int = 0
    override val isSingleUse: Boolean
        get() {
            return true
        }

    override fun handleCancel(cause: Throwable?) {
        // The compare-and-set from 0 to 1 lets only the first caller run the handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

    companion object {
        /**
         * The field name given here must match the volatile field exactly.
         */
        val invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(
                CancellableOnceHandler::class.java,
                "_invoked\$volatile"
            )
    }
}
