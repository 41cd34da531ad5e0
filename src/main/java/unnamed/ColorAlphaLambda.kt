/*
 * Fills the draw scope with one fixed color, calling the alpha function again on every draw.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ColorAlphaLambda(
    private val color: Color,
    private val alpha: () -> Float,
) : (DrawScope) -> Unit {
    override fun invoke(target: DrawScope) {
        val alphaValue = alpha()
        target.drawRect(
            color = color,
            alpha = alphaValue,
        )
    }
}
