/*
 * Paints an Android Drawable and takes its intrinsic size from the drawable's intrinsic width and
 * height, or from a fixed sentinel Long when either is negative. Alpha and color filter are passed
 * on to the drawable. Each draw resizes the drawable's bounds to the draw size and then draws it
 * on the native canvas. onDispose attaches invalidateCallback, makes the drawable visible and
 * starts it if it is animatable; onStop stops it, hides it and clears its callback.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

class cu0(
    val drawable: Drawable
) : PainterBase(), InputSessionCallbacks {
    val alpha2 = MutableStates.create(0, Dispatcher3.DEFAULT)

    init {
        // Reads the shared support instance; the value is unused.
        DrawableSupport.shared
    }

    val drawableSize = MutableStates.create(EA2(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            SizeFactory.fromInts(drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else {
            9205357640488583168L
        }), Dispatcher3.DEFAULT)
    val invalidateCallback = nP2 { DrawableCallback(this) }

    init {
        // Bounds start at the intrinsic size only when both dimensions are known; otherwise onDraw
        // is what sets them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Long
        get() = drawableSize.value.packedValue

    override fun applyAlpha(alpha: Float) = drawable.run {
        // Alpha is scaled to 0..255 and then clamped, so 0.5 gives 128 after rounding 127.5, and
        // 1.2 gives 255.
        this.alpha = RangeUtils.coerce(MathUtils.roundToInt(alpha * 255), 0, 255)
    }.let { true }

    override fun applyColorFilter(colorFilter: TintedColorFilter?) = drawable.run {
        this.colorFilter = colorFilter?.colorFilter
    }.let { true }

    override fun onLayoutDirectionChanged(layoutDirection: ee1) {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                ee1.Ltr -> 0
                ee1.Rtl -> 1
            }
        )
    }

    override fun onStart() {
        onStop()
    }

    override fun onStop() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onDispose() {
        drawable.callback = invalidateCallback.value
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onDraw(vt: ChartCanvas) {
        val matrixCanvas = vt.drawContext().canvas()
        // Read so that drawing is redone when this state changes.
        alpha2.value
        // Bounds follow the current draw size rounded to whole pixels, so a size of 99.6 x 40.2
        // gives bounds of 100 x 40.
        val intrinsicWidth = MathUtils.roundToInt(EA2.width(vt.size()))
        val intrinsicHeight = MathUtils.roundToInt(EA2.height(vt.size()))
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)

        try {
            matrixCanvas.save()
            val emptyCanvas: Canvas = CanvasDefaults.empty
            drawable.draw((matrixCanvas as NativeCanvasWrapper).nativeCanvas)
        } finally {
            // Restoring in finally keeps save and restore paired even when the cast or the draw
            // throws.
            matrixCanvas.restore()
        }
    }
}
