package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * The turnover as a ring of [maxSize]: over an empty track, one arc of [thickness] per spec in its
 * colour, each sweeping its share of the turn (a percentage of 0.25 is a quarter) from the top, in
 * order. With [showNoData] only the empty track is drawn.
 */
@Composable
fun TurnoverChart(specs: List<TurnoverSpecs>, maxSize: Dp, thickness: Dp, showNoData: Boolean) {
    val trackColor = LocalAppColors.current.divider
    Canvas(modifier = Modifier.size(maxSize)) {
        val strokeWidth = thickness.toPx()
        val topLeft = Offset(strokeWidth / 2, strokeWidth / 2)
        val arcSize = Size(size.width - strokeWidth, size.height - strokeWidth)
        drawArc(trackColor, 0f, 360f, false, topLeft, arcSize, style = Stroke(strokeWidth))
        if (!showNoData) {
            var start = -90f
            specs.forEach { spec ->
                val sweep = (spec.percentage * 360).toFloat()
                drawArc(spec.color, start, sweep, false, topLeft, arcSize, style = Stroke(strokeWidth))
                start += sweep
            }
        }
    }
}
