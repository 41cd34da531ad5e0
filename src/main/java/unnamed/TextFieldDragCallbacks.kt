/*
 * Drives cursor-handle dragging in a text field by writing into the shared SelectionManager state.
 * onDragStart seeds the drag just above the handle. onDrag adds each delta to a running total,
 * maps the resulting point to a text offset and pushes a collapsed selection through
 * onValueChange. onStop and onDragEnd clear the dragged handle and the position. onDragStart must
 * run first, since onDrag builds on dragBeginPosition.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange

internal class TextFieldDragCallbacks(
    val state: SelectionManager,
) : DragCallbacks {
    override fun onDragStart(point: Offset) {
        state.apply {
            val offset = getHandlePosition(true).run {
                copy(y = y - 1f)
            }
            // Without a layout result the drag does not start, and earlier drag state is left as
            // it was.
            val position = fieldState?.layoutResult?.translateDecorationToInner(offset) ?: return
            dragBeginPosition = position
            dragPositionState.value = position
            dragTotalDistance = Offset.Zero
            draggingHandleState.value = SelectionHandle.Cursor
            updateToolbar(false)
        }
    }

    override fun onDrag(point: Offset) {
        state.run {
            dragTotalDistance += point

            val layoutCoordinates = fieldState?.layoutResult ?: return

            val adjustedPosition = dragBeginPosition + dragTotalDistance

            dragPositionState.value = adjustedPosition

            val position = layoutCoordinates.getOffsetForPosition(getCurrentDragPosition()!!, true)
            val rawOffset = offsetMapping.toOriginalOffset(position)
            val newOffset = TextRange(rawOffset, rawOffset)
            // An unchanged offset skips both haptics and the value update, so feedback fires only
            // when the cursor moves.
            if (newOffset == fieldValue.selection) return

            val currentFieldState = fieldState
            if (currentFieldState == null || currentFieldState.hapticEnabledState.value) {
                hapticFeedback?.performHapticFeedback()
            }

            onValueChange(SelectionManager.createFieldValue(fieldValue.annotatedString, newOffset))
        }
    }

    override fun onStop() = state.run {
        draggingHandleState.value = null
        dragPositionState.value = null
    }

    override fun onDown() {
    }

    override fun onDragEnd() = state.run {
        draggingHandleState.value = null
        dragPositionState.value = null
    }

    override fun onCancel() {
    }
}
