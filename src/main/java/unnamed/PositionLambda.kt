package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Drag handler that ignores the pointer change and passes the drag offset to onDrag.
 */
class PositionLambda(
    private val onPosition: DragCallbacks
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(dragChange: PointerInputChange, offset: Offset) {
        onPosition.onDrag(offset)
    }
}
