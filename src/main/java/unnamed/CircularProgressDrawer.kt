/*
 * Draws a circular progress indicator as two arcs on a ChartCanvas. The progress arc starts at the
 * top (270°) and sweeps progress × 360°. The track arc covers the rest of the circle, held back
 * from both ends of the progress arc by a gap angle.
 */
package unnamed

import kotlin.math.min

class CircularProgressDrawer(
    private val progress: ResultSupplier<Float>,
    private val strokeCap: Int,
    private val baseSweep: Float,
    private val extraSweep: Float,
    private val progressColor: Long,
    private val stroke: StrokeStyle,
    private val trackColor: Long
) :
    Function1<ChartCanvas, Unit> {

    override fun invoke(target: ChartCanvas) {
        val canvas: ChartCanvas = target
        val fProgress: Float = 360.0f * progress.invoke()
        var finalWidth = baseSweep
        if (!ServiceFactory.matches(strokeCap, 0)) {
            if (!(SizeValues.height(canvas.size()) > SizeValues.width(canvas.size()))) {
                finalWidth += extraSweep
            }
        }
        // The gap turns a stroke length into degrees: finalWidth divided by the scaled
        // circumference, times 360. extraSweep is added only when strokeCap doesn't match 0 and
        // the canvas is at least as wide as tall.
        val centerCircleSize: Float =
            finalWidth / (canvas.scale(SizeValues.width(canvas.size())) * Math.PI).toFloat() * 360.0f
        // With progress 0.25 and a 10° gap, the track starts at 370° (10° past the progress end)
        // and sweeps 360 − 90 − 20 = 250°.
        ProgressArcs.drawArc(
            targetCanvas = canvas, startAngle = min(fProgress, centerCircleSize) + (270.0f + fProgress),
            sweepAngle = (360.0f - fProgress) - (min(
                fProgress,
                centerCircleSize
            ) * 2), arcColor = trackColor, gauge = stroke
        )
        ProgressArcs.drawArc(
            targetCanvas = canvas,
            startAngle = 270.0f,
            sweepAngle = fProgress,
            arcColor = progressColor,
            gauge = stroke
        )
    }
}
