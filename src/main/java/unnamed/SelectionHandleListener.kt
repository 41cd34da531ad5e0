/*
 * Drag callbacks for one selection handle of a text field, with isStartHandle choosing start or
 * end. onDown marks the handle as dragging, maps its position to an offset and resets the drag
 * accumulators. onDrag adds each delta to the running total, moves the drag position and
 * re-adjusts the selection. onStop and onDragEnd clear the dragging state, and onCancel changes
 * nothing. All state lives in the shared TextSelectionController, and onDrag builds on the
 * handleOffset and dragOffset that onDown sets.
 */
package unnamed

class SelectionHandleListener(
    val textFieldState: TextSelectionController,
    val isStartHandle: Boolean
) : DragCallbacks {
    override fun onDown() {
        if (isStartHandle) {
            textFieldState.draggingHandle.value = HandleType.SelectionStart
        } else {
            textFieldState.draggingHandle.value = HandleType.SelectionEnd
        }
        val handlePosition = textFieldState.handlePosition(isStartHandle)
        val startHandlePosition = PackedOffset(
            x = handlePosition.x,
            y = handlePosition.y - 1f
        )

        // Without a layout result this returns after draggingHandle is set but before the drag
        // fields are reset or handles updated.
        val offsetMapper = textFieldState.layoutResult?.selectionOffsetMapper ?: return
        val newOffset = offsetMapper.toTargetOffset(startHandlePosition)

        textFieldState.handleOffset = newOffset
        textFieldState.dragPosition.value = newOffset
        textFieldState.dragOffset = PackedOffset.Zero
        textFieldState.lastDragIndex = -1

        textFieldState.layoutResult?.handleVisible?.value = true
        textFieldState.updateHandles(false)
    }

    override fun onDrag(offset: PackedOffset) {
        // Deltas accumulate: after onDown resets to Zero, drags of (5,0) then (3,2) give (8,2),
        // and the drag position is handleOffset plus that.
        val adjustedOffset = textFieldState.dragOffset + offset
        textFieldState.dragOffset = adjustedOffset

        textFieldState.dragPosition.value = textFieldState.handleOffset + adjustedOffset

        textFieldState.adjustHandleSelection(
            textFieldState.getSelectionState(),
            textFieldState.getHandleState().packedValue,
            false,
            isStartHandle,
            Options.Companion.handleDragAdjustment,
            true
        )

        textFieldState.updateHandles(false)
    }

    /**
     * Clears the same fields as onDragEnd and refreshes handles with true, unlike the false used
     * while dragging.
     */
    override fun onStop() {
        textFieldState.draggingHandle.value = null
        textFieldState.dragPosition.value = null
        textFieldState.updateHandles(true)
    }

    override fun onCancel() {
        // Ignore
    }

    override fun onDragEnd() {
        textFieldState.draggingHandle.value = null
        textFieldState.dragPosition.value = null
        textFieldState.updateHandles(true)
    }

    override fun onDragStart(startOffset: PackedOffset) {
        // Ignore
    }
}
