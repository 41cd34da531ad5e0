/*
 * Pads its child by start, top, end and bottom, which are converted to pixels with roundToPx. The
 * child is measured in constraints shrunk by the padding. The node reports the child size plus
 * padding, clamped to the incoming constraints, and places the child at the start and top offset.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

class OffsetLayoutModifier :
    androidx.compose.ui.Modifier.Node(), LayoutModifierNode {
    var start: Float = 0f
    var top: Float = 0f
    var end: Float = 0f
    var bottom: Float = 0f
    var placeAtEnd: Boolean = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val horizontal =
            roundToPx(start) + roundToPx(end)
        val vertical =
            roundToPx(top) + roundToPx(bottom)
        // For example, maxWidth 100 with 8 px of horizontal padding lets the child be at most 92
        // wide.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        // The clamp keeps the reported size legal even when the child plus padding would exceed
        // the constraints.
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(width, height, emptyMap()) {
            // placeRelative mirrors x in right-to-left layouts, while place always treats start as
            // a left offset.
            if (placeAtEnd) {
                placeable.placeRelative(roundToPx(start), roundToPx(top))
            } else {
                placeable.place(roundToPx(start), roundToPx(top))
            }
        }
    }
}
