/*
 * The window setup only passes the window's layout attributes to
 * WindowAttributesHelper.applyAttributes.
 */
package unnamed

import android.view.Window

open class StatusBarStyler : WindowStyler() {
    override fun applyWindowSetup(window: Window) {
        WindowAttributesHelper.applyAttributes(window.attributes)
    }
}
