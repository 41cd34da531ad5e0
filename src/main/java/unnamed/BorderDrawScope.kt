package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

// Draws a vertical line of the border width along the left edge, over the full height.
internal class BorderDrawScope(
    private val borderColor: Color,
    private val borderWidth: Dp
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawLine(
                color = borderColor,
                strokeWidth = borderWidth.toPx(),
                start = Offset(
                    borderWidth.toPx() / 2,
                    0f
                ),
                end = Offset(
                    borderWidth.toPx() / 2,
                    size.height
                )
            )
        }
    }
}
