/*
 * Hands this scope, the pointer id and the delta callback to DragGestureDetector.drag.
 */
package unnamed

suspend fun ViewportScope.drag(
    pointerId: Long,
    onDelta: (Any?) -> Unit,
): Any? = DragGestureDetector.drag(this@drag, pointerId, onDelta)
