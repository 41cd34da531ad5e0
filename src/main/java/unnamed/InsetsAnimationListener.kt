/*
 * Keeps an InsetsHolder's IME insets current. With no animation, onApplyWindowInsets writes them
 * straight into the holder. During an animation, onProgress feeds each frame, and onEnd or run
 * applies the final insets. The same instance serves as insets listener, animation callback and
 * attach listener, and attaching requests insets again. A deferred holder consumes the insets and
 * stops the animation from reaching child views.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.View.OnAttachStateChangeListener
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsAnimationListener(private val insetsHolder: InsetsHolder) :
    androidx.core.view.WindowInsetsAnimationCompat.Callback(if (insetsHolder.deferred)
        DISPATCH_MODE_STOP
    else
        DISPATCH_MODE_CONTINUE_ON_SUBTREE
    ), Runnable, OnApplyWindowInsetsListener, OnAttachStateChangeListener {

    /**
     * Set in onPrepare and cleared in onStart, so it is true only until the animation starts.
     */
    private var isAnimationRunning = false
    /**
     * Latest insets from onApplyWindowInsets; onEnd or run applies them and then clears them.
     */
    private var lastInsets: WindowInsetsCompat? = null
    /**
     * True from onPrepare until onEnd or run; while it is set, animation frames drive
     * animatingInsets instead of onApplyWindowInsets.
     */
    private var isDeferred = false
    override fun onViewAttachedToWindow(v: View) {
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        isAnimationRunning = true
        isDeferred = true
    }

    override fun onStart(animation: WindowInsetsAnimationCompat, bounds: androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat): androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat {
        isAnimationRunning = false
        return bounds
    }

    override fun onProgress(insets: WindowInsetsCompat, ignored: List<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        insetsHolder.updateFrom(insets)
        return if (insetsHolder.deferred)
            WindowInsetsCompat.CONSUMED
        else insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        isAnimationRunning = false
        isDeferred = false
        val currentInsets = lastInsets ?: return
        // Zero-duration animations skip these updates, but lastInsets is still cleared.
        if (animation.durationMillis != 0L) {
            insetsHolder.animatingInsets.setInsets(currentInsets.getInsets(
                WindowInsetsCompat.Type.ime()).convert())
            insetsHolder.persistentInsets.setInsets(currentInsets.getInsets(
                WindowInsetsCompat.Type.ime()).convert())
            insetsHolder.updateFrom(currentInsets)
        }
        lastInsets = null
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        lastInsets = insets
        insetsHolder.persistentInsets.setInsets(insets.getInsets(WindowInsetsCompat.Type.ime()).convert())
        if (isAnimationRunning) {
            // Only on API 30, this posts itself so that run applies the insets if onStart has not
            // cleared the flag first.
            if (Build.VERSION.SDK_INT == 30) v.post(this)
        } else if (!isDeferred) {
            insetsHolder.animatingInsets.setInsets(insets.getInsets(WindowInsetsCompat.Type.ime()).convert())
            insetsHolder.updateFrom(insets)
        }
        return if (insetsHolder.deferred) WindowInsetsCompat.CONSUMED else insets
    }

    override fun run() {
        // Returns at once if onStart already ran, leaving the animation path in control.
        if (!isAnimationRunning) return

        isAnimationRunning = false
        isDeferred = false
        val currentInsets = lastInsets ?: return
        insetsHolder.animatingInsets.setInsets(currentInsets.getInsets(
            WindowInsetsCompat.Type.ime()).convert())
        insetsHolder.updateFrom(currentInsets)
        lastInsets = null
    }
}
