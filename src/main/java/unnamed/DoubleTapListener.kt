/*
 * A gesture listener that reports every double tap as handled by returning true.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(private val owner: DoubleTapOwner) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val x = e.x
        owner.javaClass
        val y = e.y
        return true
    }
}
