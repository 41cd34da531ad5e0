/*
 * Acts as a one-argument lambda whose behaviour depends on variant. Variant 0 treats the argument
 * as a DrawScope and draws a ring in the colour from the first State. Any other variant treats
 * first and second as functions. Either way, the casts fail at runtime if first and second don't
 * match the variant.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class GradientBarDrawer(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // Draws the outline ring, then a filled circle whose radius comes from the second state
                val drawScope = p1 as DrawScope
                with(drawScope) {
                    val strokeWidth = RingStrokeWidth.toPx()
                    val colorState = first as State<*>
                    val color = (colorState.value as Color)
                    // Subtracting half the stroke keeps the ring's outer edge on the RingSize
                    // bound: with a 24px size and a 2px stroke, the circle is drawn at radius 11,
                    // so its stroke spans 10 to 12.
                    val outlineRadius = (RingSize / 2).toPx()
                    val halfStroke = strokeWidth / 2
                    drawCircle(
                        color = color,
                        radius = outlineRadius - halfStroke,
                        style = Stroke(width = strokeWidth)
                    )
                    val fillState = second as State<*>
                    // A zero fill size draws nothing, since the fill radius would otherwise be
                    // negative.
                    if ((fillState.value as Dp) > 0.dp) {
                        drawCircle(
                            color = (colorState.value as Color),
                            radius = (fillState.value as Dp).toPx() - halfStroke,
                            style = Fill
                        )
                    }
                }
            }

            else -> {
                // Forwards the value to both callbacks in order
                @Suppress("UNCHECKED_CAST")
                (first as (Any?) -> Any?).invoke(p1)
                @Suppress("UNCHECKED_CAST")
                (second as (Any?) -> Any?).invoke(p1)
            }
        }
    }
}
