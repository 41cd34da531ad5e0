/*
 * Starts a platform drag from a view by unpacking Compose transfer data into the arguments of
 * View.startDragAndDrop.
 */
package unnamed

import android.view.View
import android.view.View.DragShadowBuilder
import androidx.compose.ui.draganddrop.DragAndDropTransferData

object DragStarter {

    fun startDrag(view: View, data: DragAndDropTransferData, shadowBuilder: DragShadowBuilder): Boolean {
        // A false result means the system did not start the drag.
        return view.startDragAndDrop(
            data.clipData,
            shadowBuilder,
            data.localState,
            data.flags
        )
    }
}
