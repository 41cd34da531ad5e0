/*
 * Runs the given suspend block with the state's dragScope as receiver.
 */
package unnamed

internal suspend fun anchoredDragContinuation4(
    anchoredDraggableState: ScrollableDrag,
    content: suspend DragDeltaCallback.() -> Unit
) {
    anchoredDraggableState.dragScope.content()
}
