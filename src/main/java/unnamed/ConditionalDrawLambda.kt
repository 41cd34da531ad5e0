/*
 * Draw lambda that always draws the node's own content first. It draws the chart through
 * ChartCanvas only after initAnimationIsStarted returns true, and when isChartVisible is also true
 * it draws the chart mirrored horizontally.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ConditionalDrawLambda(
    val initAnimationIsStarted: Callback<Boolean>,
    val isChartVisible: Boolean,
    val drawChartLines: BoundsProvider,
    val drawChartPoints: ContentDrawer,
) : Lambda<Unit>(1), Function1<ChartDrawScope, Unit> {
    override fun invoke(drawWithContent: ChartDrawScope) {

        drawWithContent.drawContent()

        if (initAnimationIsStarted.invoke()) {
            if (this.isChartVisible) {
                // mirror horizontally around the center before drawing
                val contentDrawScope = drawWithContent
                val center = contentDrawScope.getCenter()
                val drawContext = contentDrawScope.getDrawContext()
                val originalSize = drawContext.getSize()
                // The canvas is saved before the scale, and restored in finally through
                // CanvasState with the size taken earlier, so the mirror cannot carry over into
                // later drawing even if ChartCanvas.draw throws.
                drawContext.canvas().save()
                try {
                    drawContext.transform.scale(
                        -1f,
                        1f,
                        center
                    )
                    ChartCanvas.draw(
                        drawWithContent,
                        drawChartLines,
                        drawChartPoints
                    )
                } finally {
                    CanvasState.restore(drawContext, originalSize)
                }
            } else {
                ChartCanvas.draw(
                    drawWithContent,
                    drawChartLines,
                    drawChartPoints
                )
            }
        }
    }
}
