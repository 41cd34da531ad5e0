/*
 * Passes Android view drag events to a tree of drag-and-drop nodes rooted at `root`. Each
 * DragEvent is wrapped once and sent to the root handler that matches its action. Only drag start
 * and drop can return true. For every other action, onDrag returns false. After each drag start,
 * every registered listener is notified once the tree has been visited.
 */
package unnamed

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.platform.`DragAndDropModifierOnDragListener$modifier$1`
import androidx.compose.ui.platform.a
import kotlin.jvm.internal.Ref

class DragAndDropListener(
    ownerRef: a.g,
) : View.OnDragListener,
DragAndDropRegistry {
    val root: DragAndDropNode = DragAndDropNode(InvalidChildReceiver)

    val listeners: CompactSet<EventListener2> = CompactSet(0)

    val modifier = `DragAndDropModifierOnDragListener$modifier$1`(this)

    override fun onDrag(
        view: View,
        event: DragEvent,
    ): Boolean {
        val dragEvent = DragAndDropEvent(event)
        var result = false

        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                with(root) {
                    // This flag goes to the visitor and is read back after the traversal. It
                    // becomes the return value for drag start, which tells the platform whether
                    // this view wants the drag.
                    val isHandled = Ref.BooleanRef()
                    val visitor = DragAndDropVisitor(dragEvent, root, isHandled)

                    // The children are visited only when visiting the root asks to continue, so
                    // the root can end the traversal on its own.
                    if (visitor(root) == TraversalAction.ContinueTraversal) {
                        traverseChildren(root, visitor)
                    }

                    result = isHandled.element

                    for (listener in listeners) {
                        listener.onResumed(dragEvent)
                    }
                }
            }

            DragEvent.ACTION_DROP -> {
                result = with(root) { canHandle(dragEvent) }
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                with(root) { onEntered(dragEvent) }
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                with(root) { onMoved(dragEvent) }
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                with(root) { onExited(dragEvent) }
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                with(root) { onEnded(dragEvent) }
            }
        }

        return result
    }

    override fun contains(node: DragAndDropNode): Boolean = node in listeners
}
