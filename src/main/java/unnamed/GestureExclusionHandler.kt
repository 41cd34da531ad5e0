/*
 * On each exclusion update, excludes the full width-by-height area, from the top-left corner, from
 * system gestures.
 */
package unnamed

import android.graphics.Rect

class GestureExclusionHandler : WindowViewManager() {
    override fun updateExclusionRects(rootClip: SystemGestureView, width: Int, height: Int) {
        rootClip.setSystemGestureExclusionRects(listOf(Rect(0, 0, width, height)))
    }
}
