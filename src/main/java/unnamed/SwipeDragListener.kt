/*
 * Drag callbacks that accumulate an offset while the state from stateProvider passes C() and timer
 * is active for timeoutMs. Starting a drag releases the timer and records the position. Ending or
 * cancelling acquires the timer again.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class SwipeDragListener(
    val stateProvider: Supplier2<Closeable2?>,
    val timer: LockState,
    val timeoutMs: Long,
) : DragCallbacks {
    var accumulatedOffset = Offset.Zero
    var pendingOffset = Offset.Zero

    override fun onDragStart(position: Offset) {
        val de = stateProvider()
        val d = timer

        // With no state, the timer is not released and the start position is not recorded, so only
        // the pending reset below can run.
        if (de != null) {
            if (!de.C()) return
            d.release()
            accumulatedOffset = position
        }

        if (!d.isActive(timeoutMs)) return
        pendingOffset = Offset.Zero
    }

    override fun onDrag(delta: Offset) {
        val de = stateProvider() ?: return
        if (!de.C()) return

        val d = timer
        if (!d.isActive(timeoutMs)) return

        pendingOffset += delta
        val combined = accumulatedOffset + pendingOffset

        // Example: accumulated (10, 0) and delta (5, 3) give pending (5, 3) and combined (15, 3).
        // If the timer has expired, accumulated becomes (15, 3) and pending resets. Otherwise
        // combined is dropped and pending keeps growing.
        if (d.isExpired()) {
            accumulatedOffset = combined
            pendingOffset = Offset.Zero
        }
    }

    override fun onDragEnd() {
        if (!timer.isActive(timeoutMs)) return
        timer.acquire()
    }

    override fun onDown() {
    }

    override fun onStop() {
    }

    /**
     * Cancelling acquires the timer just as onDragEnd does, so an interrupted drag leaves the
     * timer in the same state as a finished one.
     */
    override fun onCancel() {
        if (!timer.isActive(timeoutMs)) return
        timer.acquire()
    }
}
