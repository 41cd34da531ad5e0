/*
 * Runs two pointer detectors at once on the same input and sends everything to one DragCallbacks
 * observer: one reports each press and the later release of that pointer, the other reports drag
 * start, movement, end and cancel.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun PointerInputScope.detectDownAndDragGesturesWithObserver(
    dragObserver: DragCallbacks
) {
    coroutineScope {
        // Starting undispatched lets both detectors begin waiting for input before the enclosing
        // scope suspends.
        launch(start = CoroutineStart.UNDISPATCHED) {
            awaitEachGesture {
                // Passing requireUnconsumed = false means the press is still reported when another
                // handler has already consumed the down event.
                val down = awaitFirstDown(requireUnconsumed = false)
                dragObserver.onPress(down.position)
                val currentPointerId = down.id
                // Wait until the pointer that went down is gone
                do {
                    val event = awaitPointerEvent()
                } while (event.changes.fastAny { it.id == currentPointerId && it.pressed })
                dragObserver.onRelease()
            }
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            detectDragGestures(
                onDragStart = { dragObserver.onStart(it) },
                onDragEnd = { dragObserver.onStop() },
                onDragCancel = { dragObserver.onCancel() },
                onDrag = { _, dragAmount -> dragObserver.onDrag(dragAmount) }
            )
        }
    }
}
