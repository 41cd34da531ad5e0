/*
 * Runs queued work items in slices bounded by display frames. onResult queues an item and posts
 * run once. run tests head items against a deadline one frame interval after the last frame; if
 * work remains, it asks the Choreographer for doFrame, which records the frame time and posts run
 * again. Both only proceed while started is true, which onDispose sets and onStop clears; onStop
 * also removes pending callbacks.
 */
package unnamed

import android.view.Choreographer
import android.view.View
import kotlin.math.max

class FrameDispatcher(val view: View) :
    ResultListener, InputSessionCallbacks, Runnable, Choreographer.FrameCallback {

    var scheduled: Boolean = false
    var started: Boolean = false
    var lastFrameNanos: Long = 0

    val pending = ArrayVector<Predicate2>(arrayOfNulls(16))
    val choreographer: Choreographer = Choreographer.getInstance()

    companion object {
        // Shared by all instances and computed only by the first one. A 60 Hz display gives about
        // 16.7 ms. Edit mode, a missing display or a rate under 30 Hz all fall back to 60 Hz.
        var frameIntervalNanos: Long = 0
    }

    init {
        if (frameIntervalNanos == 0L) {
            val display = view.display

            val refreshRate = when {
                view.isInEditMode -> 60.0f
                display == null -> 60.0f
                display.refreshRate < 30.0f -> 60.0f
                else -> display.refreshRate
            }

            frameIntervalNanos = (1_000_000_000L / refreshRate).toLong()
        }
    }

    override fun onResult(result: PendingWork.Item) {
        pending.add(result)
        if (!scheduled) {
            scheduled = true
            view.post(this)
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
        started = false
        view.removeCallbacks(this)
        choreographer.removeFrameCallback(this)
    }

    override fun onDispose() {
        started = true
    }

    override fun doFrame(l: Long) {
        if (started) {
            lastFrameNanos = l
            view.post(this)
        }
    }

    override fun run() {
        // Any failed check clears scheduled, so the next onResult posts run again.
        if (pending.isEmpty() || !scheduled || !started || view.windowVisibility != View.VISIBLE) {
            scheduled = false
            return
        }

        val deadline = FrameDeadline(lastFrameNanos + frameIntervalNanos)
        var cleared = false
        // Drops finished work while frame time is left; otherwise continues on the next frame.
        while (pending.isNotEmpty() && !cleared) {
            // Only the head item is tested on each pass, so items finish in queue order. An item
            // whose test returns true stays first and is tested again on the next frame.
            if (deadline.remainingNanos() > 0 && !(pending.content[0] as Predicate2).test(deadline)) {
                pending.removeAt(0)
            } else {
                cleared = true
            }
        }
        if (cleared) {
            choreographer.postFrameCallback(this)
        } else {
            scheduled = false
        }
    }

    class FrameDeadline(val deadlineNanos: Long) {
        fun remainingNanos(): Long {
            return max(0L, deadlineNanos - System.nanoTime())
        }
    }
}
