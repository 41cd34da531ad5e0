/*
 * Cancels the wrapped scheduled future, without interrupting a running task, whenever d is called.
 */
package unnamed

import java.util.concurrent.ScheduledFuture

internal class FutureCanceller(
    private val future: ScheduledFuture<*>
) : ZL {
    override fun d(cause: Throwable?) {
        future.cancel(false)
    }

    override fun toString(): String = "CancelFutureOnCancel[$future]"
}
