/*
 * Base painter that draws subclass content through onDraw inside a sized region of a ChartCanvas.
 * draw compares the requested alpha, color filter and layout direction with the last values it
 * saw. It first lets applyAlpha or applyColorFilter take them; otherwise it stores them on a
 * lazily created Paint and decides whether a layer is needed. It then translates the canvas,
 * draws, and translates back, even when onDraw throws.
 */
package unnamed

import kotlin.jvm.internal.Lambda

abstract class PainterBase {

    var paint: Paint? = null
    /**
     * True when alpha or the color filter is applied through a layer with paint, rather than by
     * the subclass.
     */
    var useLayer = false
    var colorFilter: TintedColorFilter? = null
    var alpha = 1.0f
    var layoutDirection = LayoutDirection.Ltr

    init {
        object : Lambda<Unit>(1), Function1<ChartCanvas, Unit> {
            override fun invoke(scope: ChartCanvas) {
                onDraw(scope)
            }
        }
    }

    abstract val intrinsicSize: Long

    abstract fun onDraw(scope: ChartCanvas)

    /**
     * Return true when the subclass applies the value itself; paint and useLayer are then left
     * alone.
     */
    open fun applyAlpha(alpha: Float): Boolean = false

    open fun applyColorFilter(colorFilter: TintedColorFilter?): Boolean = false

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {
        // no-op
    }

    fun draw(scope: ChartCanvas, size: Long, alpha: Float, colorFilter: TintedColorFilter?) {
        var paint: Paint?

        // Handle alpha change
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    paint = this.paint
                    if (paint != null) {
                        paint.setAlpha(alpha)
                    }
                    useLayer = false
                } else {
                    if (this.paint == null) {
                        this.paint = PaintFactory.createPaint()
                    }
                    paint = this.paint
                    if (paint != null) {
                        paint.setAlpha(alpha)
                    }
                    useLayer = true
                }
            }
            this.alpha = alpha
        }

        // Handle colorFilter change
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    val p = this.paint
                    if (p != null) {
                        p.setColorFilter(null)
                    }
                    // Removing the filter keeps the layer only while alpha is below 1; for
                    // example, alpha 0.5 still needs it.
                    useLayer = this.alpha < 1.0f
                } else {
                    if (this.paint == null) {
                        this.paint = PaintFactory.createPaint()
                    }
                    paint = this.paint
                    if (paint != null) {
                        paint.setColorFilter(colorFilter)
                    }
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        // Layout direction change
        val direction = scope.layoutDirection
        if (this.layoutDirection != direction) {
            onLayoutDirectionChanged(direction)
            this.layoutDirection = direction
        }

        // Shrink the drawing area from the right and bottom down to the given size
        val drawX = PackedSize.width(scope.size) - PackedSize.width(size)
        val drawY = PackedSize.height(scope.size) - PackedSize.height(size)

        scope.canvas.transform.translate(0.0f, 0.0f, drawX, drawY)

        // Zero or negative alpha skips drawing, and a zero-width or zero-height size draws
        // nothing.
        if (alpha > 0.0f) {
            try {
                if (PackedSize.width(size) > 0.0f && PackedSize.height(size) > 0.0f) {
                    if (useLayer) {
                        val bounds = Rects.fromOffsetAndSize(0L, Sizes.of(PackedSize.width(size), PackedSize.height(size)))
                        val layer = scope.canvas.layer
                        paint = this.paint ?: PaintFactory.createPaint().also { this.paint = it }
                        try {
                            layer.applyLayer(bounds, paint!!)
                            onDraw(scope)
                        } finally {
                            layer.restore()
                        }
                    } else {
                        onDraw(scope)
                    }
                }
            } catch (e: Throwable) {
                // The translation is undone before rethrowing, so the canvas is left as it was
                // found.
                scope.canvas.transform.translate(-0.0f, -0.0f, -drawX, -drawY)
                throw e
            }
        }

        scope.canvas.transform.translate(-0.0f, -0.0f, -drawX, -drawY)
    }
}
