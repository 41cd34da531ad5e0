/*
 * Abstracts starting a view ripple with given geometry, timing and listener, plus an enabled
 * check.
 */
package unnamed

import android.view.View

interface RippleFactory {
    fun startRipple(
        view: View,
        centered: Boolean,
        timeout: Long,
        maxRadius: Float,
        startRadius: Float,
        animated: Boolean,
        listener: RippleListener,
        interval: Float
    ): RippleInstance

    fun isRippleEnabled(): Boolean
}
