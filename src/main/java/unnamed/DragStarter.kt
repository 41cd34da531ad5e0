package unnamed

import android.view.View
import android.view.View.DragShadowBuilder as DragShadow
import androidx.compose.ui.draganddrop.DragAndDropTransferData as DragTransferData

object DragStarter {

    /**
     * Returns false when the platform could not start the drag.
     */
    fun startDrag(view: View, data: DragTransferData, shadowBuilder: DragShadow): Boolean {
        return view.startDragAndDrop(
            data.clipData,
            shadowBuilder,
            data.localState,
            data.flags
        )
    }
}
