/*
 * Forwards each call unchanged to the matching Canvas method, so callers can reach these newer
 * drawing calls through one object. No state is kept; every function takes the target canvas as
 * its first argument and draws on it directly.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.RenderNode
import android.graphics.text.MeasuredText

object CanvasHelper {
    /**
     * Ends the region opened by enableDepth on the same canvas, so the two calls are meant to be
     * paired around the drawing they cover.
     */
    fun disableDepth(canvas: Canvas) {
        canvas.disableZ()
    }

    fun drawColorWithMode(
        canvas: Canvas,
        color: Int,
        mode: BlendMode
    ) = canvas.drawColor(color, mode)

    /**
     * The Long overloads take a packed color long, which can carry a color space, rather than an
     * ARGB Int.
     */
    fun drawColorLong(canvas: Canvas, color: Long) = canvas.drawColor(color)
    fun drawColorLongWithMode(
        canvas: Canvas,
        color: Long,
        mode: BlendMode
    ) = canvas.drawColor(color, mode)

    /**
     * Fills only the area between the outer and inner rounded rectangles, with separate x and y
     * corner radii for each.
     */
    fun drawDoubleRoundRectRadii(
        canvas: Canvas,
        outer: RectF,
        outerRx: Float,
        outerRy: Float,
        inner: RectF,
        innerRx: Float,
        innerRy: Float,
        paint: Paint
    ) {
        canvas.drawDoubleRoundRect(
            outer,
            outerRx,
            outerRy,
            inner,
            innerRx,
            innerRy,
            paint
        )
    }

    /**
     * Per-corner variant; Canvas expects eight values in each array, an x and y radius for every
     * corner.
     */
    fun drawDoubleRoundRectArrays(
        canvas: Canvas,
        outer: RectF,
        outerRadii: FloatArray,
        inner: RectF,
        innerRadii: FloatArray,
        paint: Paint
    ) = canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint)

    fun drawRenderNode(canvas: Canvas, renderNode: RenderNode) {
        canvas.drawRenderNode(renderNode)
    }

    /**
     * start and end pick the run to draw, while contextStart and contextEnd give the surrounding
     * text used for shaping; isRtl sets the run direction.
     */
    fun drawMeasuredTextRun(
        canvas: Canvas,
        text: MeasuredText,
        start: Int,
        end: Int,
        contextStart: Int,
        contextEnd: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: Paint
    ) = canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint)

    fun enableDepth(canvas: Canvas) {
        canvas.enableZ()
    }
}
