/*
 * Draws a thin horizontal progress bar on a canvas using theme colors. The fraction progress/max,
 * capped at 1, sets the filled width. A gradient track spanning the full width is drawn first, and
 * a foreground bar of that fraction goes on top. Both are 2dp-tall rounded rectangles centered
 * vertically.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.min

@Composable
fun ProgressBar(modifier: Modifier, progress: Int, max: Int) {
    val strokeWidth = 2.dp
    val backgroundColor: Color = ThemeHost.systemBarsStyleLocal.current.progressBackground
    val foregroundColor: Color = ThemeHost.systemBarsStyleLocal.current.progressForeground
    // A zero maximum counts as complete; any other case without positive values counts as empty.
    val progressValue: Float = if (max > 0 && progress > 0) {
        // Example: 5 of 20 gives 0.25 and 30 of 20 caps at 1. Progress 0 or below with max 20
        // gives 0, and a negative max also gives 0.
        min(progress.toFloat() / max.toFloat(), 1f)
    } else if (max != 0) {
        0f
    } else {
        1f
    }
    // Keyed on both colors and the fraction, the same draw lambda is reused across recompositions
    // until one of them changes.
    val drawLambda: DrawScope.() -> Unit = remember(backgroundColor, progressValue, foregroundColor) {
        {
            val centerY = size.height / 2
            val rectWidth = size.width
            val barHeight = strokeWidth.toPx()
            // A radius of half the bar height turns both ends into full semicircles.
            val cornerRadius = barHeight / 2
            val shadowColor = backgroundColor.copy(alpha = 0.7f)
            this.drawRoundRect(
                brush = Brush.verticalGradient(
                    listOf(
                        backgroundColor,
                        shadowColor
                    )
                ),
                topLeft = Offset(0f, centerY - barHeight / 2),
                size = Size(rectWidth, barHeight),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )
            // Drawn second so it covers the track from the left edge; at fraction 0 its width is
            // zero and only the track shows.
            this.drawRoundRect(
                brush = Brush.verticalGradient(
                    listOf(
                        foregroundColor,
                        backgroundColor
                    )
                ),
                topLeft = Offset(0f, centerY - barHeight / 2),
                size = Size(rectWidth * progressValue, barHeight),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )
        }
    }
    Canvas(modifier = modifier.size(20.dp), onDraw = drawLambda)
}
