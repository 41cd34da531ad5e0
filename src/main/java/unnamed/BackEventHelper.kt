/*
 * Builds android.window.BackEvent objects from touch position, progress and swipe edge, and reads
 * those four values back through extension functions.
 */
package unnamed

import android.window.BackEvent

object BackEventHelper {
    fun create(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int): BackEvent =
        BackEvent(touchX, touchY, progress, swipeEdge)

    fun BackEvent.progressOf(): Float = progress

    fun BackEvent.touchXOf(): Float = touchX

    fun BackEvent.touchYOf(): Float = touchY

    fun BackEvent.swipeEdgeOf(): Int = swipeEdge
}
