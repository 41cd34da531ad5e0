/*
 * Draws one path up to twice: first with startPath and startAlpha, then with endPath, endAlpha and
 * a cached StrokeStyle. handleEvent rebuilds sourcePath from pathData when needsReset is set, or
 * only re-trims it when pendingReset is set, and then clears both flags. updateTrimmedPath cuts
 * out the part of sourcePath between trimStart and trimEnd, shifted by trimOffset, into
 * trimmedPath. After stroke fields change, strokeDirty must be set for the style to be rebuilt.
 */
package unnamed

import android.graphics.PathMeasure

class TrimmedPathPainter : CallbackHolder() {

    val sourcePath: ChartPath = PathFactory.create()

    var startPath: PathBrush? = null

    var endPath: PathBrush? = null

    var trimStart = 0f

    var trimEnd = 1f

    var trimOffset = 0f

    var needsReset = true

    var pendingReset = false

    var pathData: Any? = emptyList<Any>()

    var strokeWidth = 0f

    var strokeMiter = 4f

    var strokeCap = 0

    var strokeJoin = 0

    var strokeStyle: StrokeStyle? = null

    var strokeDirty = true

    var startAlpha = 1f

    var endAlpha = 1f

    val pathMeasure = lazy(LazyThreadSafetyMode.NONE) {
        PlatformPathMeasure(PathMeasure())
    }

    var trimmedPath = sourcePath

    override fun handleEvent(canvas: ChartCanvas) {
        if (needsReset) {
            PathNodeConverter.fillPath(pathData as List<PathCommand>, sourcePath)
            updateTrimmedPath()
        } else if (pendingReset) {
            updateTrimmedPath()
        }
        needsReset = false
        pendingReset = false

        startPath?.let { path ->
            canvas.drawPath(
                path = trimmedPath,
                paintBrush = path,
                alpha = startAlpha,
            )
        }
        endPath?.let { path ->
            var strokeStyle = strokeStyle
            // The style is rebuilt only when the stroke fields were marked dirty or no style
            // exists yet, so later draws reuse the same object.
            if (strokeDirty || strokeStyle == null) {
                strokeStyle = StrokeStyle(
                    strokeWidth = strokeWidth,
                    miter = strokeMiter,
                    cap = strokeCap,
                    join = strokeJoin,
                )
                this.strokeStyle = strokeStyle
                strokeDirty = false
            }
            canvas.drawPath(
                path = trimmedPath,
                paintBrush = path,
                alpha = endAlpha,
                style = strokeStyle,
            )
        }
    }

    fun updateTrimmedPath() {
        val startPercent = trimStart
        val endPercent = trimEnd
        val source = sourcePath
        // The full range needs no trimming, so trimmedPath simply points at sourcePath and no copy
        // is made.
        if (startPercent == 0f && endPercent == 1f) {
            trimmedPath = source
            return
        }

        // A separate path is created while trimmedPath still points at the source, so trimming
        // never writes into sourcePath.
        if (trimmedPath == source) {
            trimmedPath = PathFactory.create()
        } else {
            // Сброс с сохранением режима заливки
            val fillType = trimmedPath.getFillType()
            trimmedPath.reset()
            trimmedPath.setFillType(fillType)
        }
        pathMeasure.value.let { pathMeasure ->
            pathMeasure.attach(source)
            val len = pathMeasure.length
            // Example: trimStart 0.5, trimEnd 0.9 and trimOffset 0.3 on a length of 100 give start
            // 80 and end 20, which takes the two-segment branch for 80 to 100 and 0 to 20.
            val start = (startPercent + trimOffset) % 1f * len
            val end = (endPercent + trimOffset) % 1f * len
            if (start > end) {
                // Отрезок переходит через конец контура
                pathMeasure.hitTest(start, len, trimmedPath)
                pathMeasure.hitTest(0f, end, trimmedPath)
            } else {
                pathMeasure.hitTest(start, end, trimmedPath)
            }
        }
    }

    override fun toString(): String {
        return sourcePath.toString()
    }
}
