/*
 * Reads the scaled handwriting gesture line margin and slop from a ViewConfiguration as Float
 * pixel values.
 */
package unnamed

import android.view.ViewConfiguration

object HandwritingConfig {
    fun getHandwritingGestureLineMargin(viewConfiguration: ViewConfiguration): Float {
        return viewConfiguration.scaledHandwritingGestureLineMargin.toFloat()
    }

    fun getHandwritingSlop(viewConfiguration: ViewConfiguration): Float {
        return viewConfiguration.scaledHandwritingSlop.toFloat()
    }
}
