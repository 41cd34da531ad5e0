/*
 * Posts frame callbacks to the front of the `Handler` queue, and each posted runnable hands its
 * callback to a `FrameScheduler` at most once.
 */
package unnamed

import android.os.Handler

class ViewFrameDispatcher(scheduler: FrameSource) {

    val scheduler = FrameScheduler(scheduler)
    val handler = Handler()
    var runnable: PendingRunnable? = null

    fun postAtFront(callback: FrameCallback) {
        // Running the previous pending runnable first schedules its callback now, so a second post
        // never drops the first, and `didRun` stops the queued copy from scheduling it again.
        runnable?.run()
        val invalidateRunnable = PendingRunnable(this.scheduler, callback)
        runnable = invalidateRunnable
        handler.postAtFrontOfQueue(invalidateRunnable)
    }

    class PendingRunnable(
        val scheduler: FrameScheduler,
        val callback: FrameCallback
    ) : Runnable {
        var didRun = false
        override fun run() {
            if (!didRun) {
                scheduler.schedule(callback)
                didRun = true
            }
        }
    }
}
