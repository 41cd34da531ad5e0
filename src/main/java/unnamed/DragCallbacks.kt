/*
 * Callback set for drag gestures; start and drag receive an Offset.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

interface DragCallbacks {
    fun onDragStart(point: Offset)
    fun onDragEnd()
    fun onStop()
    fun onDown()
    fun onDrag(point: Offset)
    fun onCancel()
}
