/*
 * Implements t32 with direct window calls: it updates a popup's layout through the window manager
 * and reads a view's visible display frame. Resizing through b does nothing.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.WindowManager

open class v32 : t32 {
    final override fun a(windowManager: WindowManager, popup: r32, layoutParams: WindowManager.LayoutParams) {
        windowManager.updateViewLayout(popup, layoutParams)
    }

    override fun b(popup: r32, width: Int, height: Int) = Unit

    /**
     * Fills the caller's Rect in place rather than returning a new one.
     */
    final override fun c(view: View, displayFrame: Rect) {
        view.getWindowVisibleDisplayFrame(displayFrame)
    }
}
