/*
 * Passes this scope and both arguments to SelectionGestures.touchSelection and returns its result.
 */
package unnamed

suspend fun ViewportScope.touchSelection(
    position: DragCallbacks,
    requestFocus: TouchSelectionInput,
): Any? {
    return SelectionGestures.touchSelection(this, position, requestFocus)
}
