/*
 * Applies edge-to-edge setup by updating the window's layout attributes through
 * WindowParamsHelper.
 */
package unnamed

import android.view.Window

class EdgeToEdgeApi : EdgeToEdgeBase() {

    override fun applyToWindow(window: Window) {
        WindowParamsHelper.update(window.attributes)
    }
}
