/*
 * Sends nested scroll events on one axis into the overscroll drag state. Negative drag deltas go
 * to the state before the child scrolls, and any drag delta the child leaves goes there
 * afterwards. Fling velocities go to onDeltaChanged. Each method picks the x or y component from
 * orientation.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * [NestedScrollConnection] that feeds drag deltas into the overscroll state and forwards
 * fling velocities to [onDeltaChanged].
 */
class DragOverscrollConnection(
    private val state: OverscrollState,
    private val onDeltaChanged: (Float) -> Unit,
    private val orientation: Orientation,
) : NestedScrollConnection {

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Only touch drags move the state; deltas from any other source are reported as
        // unconsumed.
        if (source != NestedScrollSource.Drag) return Offset.Zero

        val offset = if (orientation == Orientation.Horizontal) available.x else available.y
        // dispatchDelta returns the part of the delta the drag state took, and only that part is
        // reported as consumed, so parents receive the rest.
        val absorbed = state.dragState.dispatchDelta(offset)
        return if (orientation == Orientation.Horizontal) {
            Offset(absorbed, 0f)
        } else {
            Offset(0f, absorbed)
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val toFling = if (orientation == Orientation.Horizontal) available.x else available.y
        val currentValue = state.dragState.currentOffset()
        // A negative fling is claimed only while the offset is above the lowest anchor. For
        // example, offset 120 over a minimum of 0 with velocity -800 calls onDeltaChanged(-800)
        // and consumes all of it, so the child gets no fling.
        val canSwipeHide = currentValue > state.dragState.anchors().minPosition()
        return if (toFling < 0 && canSwipeHide) {
            onDeltaChanged(toFling)
            available
        } else {
            Velocity.Zero
        }
    }

    /**
     * Whatever velocity the child leaves, in either direction, goes to onDeltaChanged and is
     * reported as fully consumed.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val toFling = if (orientation == Orientation.Horizontal) available.x else available.y
        onDeltaChanged(toFling)
        return available
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = if (orientation == Orientation.Horizontal) available.x else available.y

        // Only negative deltas are taken before the child, so movement that way drives the state
        // first; positive deltas reach the child first and get to the state only through
        // onPostScroll.
        return if (delta < 0f && source == NestedScrollSource.Drag) {
            val consumed = state.dragState.dispatchDelta(delta)
            if (orientation == Orientation.Horizontal) {
                Offset(consumed, 0f)
            } else {
                Offset(0f, consumed)
            }
        } else {
            Offset.Zero
        }
    }
}
