package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws the bar's 0.5dp top divider across its whole width.
 */
class DividerDrawer(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val stroke = with(scope) { 0.5.dp.toPx() }
        scope.drawLine(color, Offset(0f, stroke / 2), Offset(scope.size.width, stroke / 2), stroke)
    }
}
