/*
 * Container view whose dispatchDraw does nothing, so its children are never drawn.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas

class BlankView(context: Context) : ContainerView(context) {

    override fun dispatchDraw(canvas: Canvas) {
        // No op
    }
}
