/*
 * Exposes a ViewConfiguration through TouchConfiguration. Timeouts come from static getters, slop
 * and maximum velocity come from the instance, and two values use fixed fallbacks below API 34.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration

public class ViewConfigurationWrapper(
    private val viewConfiguration: ViewConfiguration
) : TouchConfiguration {
    /**
     * Read from the static getter, so the wrapped instance is not consulted.
     */
    override val doubleTapTimeout: Long
        get() = ViewConfiguration.getDoubleTapTimeout().toLong()

    override val longPressTimeout: Long
        get() = ViewConfiguration.getLongPressTimeout().toLong()

    /**
     * On API 34 and later, returns the handwriting slop; earlier versions get a fixed 2.
     */
    override fun getWindowTouchSlop(): Float = if (Build.VERSION.SDK_INT >= 34) {
        HandwritingConfig.getHandwritingSlop(viewConfiguration)
    } else {
        2f
    }

    override val touchSlop: Float
        get() = viewConfiguration.scaledTouchSlop.toFloat()

    /**
     * On API 34 and later, returns the handwriting gesture line margin; earlier versions get a
     * fixed 16.
     */
    override fun getMinimumFlingVelocity(): Float = if (Build.VERSION.SDK_INT >= 34) {
        HandwritingConfig.getHandwritingGestureLineMargin(viewConfiguration)
    } else {
        16f
    }

    override val maximumFlingVelocity: Float
        get() = viewConfiguration.scaledMaximumFlingVelocity.toFloat()
}
