/*
 * Bridges gesture dragging onto an OffsetState. drag runs the caller's block inside an
 * AnchoredDragBlock through state.drag, while DragDeltaCallback turns each float delta into a new
 * offset clamped to the anchors' range and pushes it to the state's nested scroll connection.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class ScrollableDrag(
    val state: OffsetState<Any>
) : GestureHandler {

    class DragDeltaCallback(
        val offsetState: OffsetState<Any>
    ) : FloatConsumer {

        override fun accept(f: Float) {
            val state = offsetState
            val connection = state.nestedScrollConnection
            val offset = state.offset
            // A NaN offset counts as 0: with anchors 0..100, offset NaN and f = 30 give 30, and
            // offset 50 with f = 150 clamps to 100.
            connection.updateValues(
                RangeMath.clamp(
                    (if (offset.floatValue().isNaN()) 0.0f else offset.floatValue()) + f,
                    state.anchors().minPosition(),
                    state.anchors().maxPosition()
                ),
                0.0f
            )
        }
    }

    val dragDeltaCallback = DragDeltaCallback(state)

    override fun drag(
        priority: DragPriority,
        block: androidx.compose.foundation.gestures.k,
        continuation: androidx.compose.foundation.gestures.j
    ): Any? {
        val dragBlock = AnchoredDragBlock(this, block, null)
        val result = state.drag(priority, dragBlock, continuation)
        // A suspended marker is passed through so the caller suspends; any finished result is
        // reported as Unit.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }
}
