/*
 * Pads a single child on one axis so that given distances fall on either side of a reference
 * point. With alignmentLine set it works vertically: before runs from the top to the child's line,
 * and after runs from that line to the bottom. With no line it pads horizontally: before runs from
 * the start to the child's leading edge, and after runs from that edge to the end. An unspecified
 * before or after counts as zero. An unspecified before also places the child afterPadding from
 * the far end.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class AlignmentOffsetNode : Modifier.Node(), LayoutModifierNode {
    var alignmentLine: AlignmentLine ? = null
    var before: Dp = 0.dp
    var after: Dp = 0.dp
    override fun MeasureScope.measure(
        type: Measurable,
        variable: Constraints
    ): MeasureResult {
        val alignmentLine = alignmentLine
        val before = before
        val after = after
        // Only the padded axis drops its minimum, because the padding added below is what must
        // reach that minimum.
        val placeable =
            type.measure(
                if (alignmentLine != null) variable.copy(minHeight = 0) else variable.copy(minWidth = 0)
            )
        val y = alignmentLine?.let { placeable[it] } ?: AlignmentLine.Unspecified

        // An unspecified alignment line counts as position 0
        val offset = if (y == AlignmentLine.Unspecified) 0 else y

        val crossAxisSize = if (alignmentLine != null) placeable.height else placeable.width
        val size = if (alignmentLine != null) variable.maxHeight else variable.maxWidth
        val position =
            (if (before != Dp.Unspecified) before.roundToPx() else 0)
        val beforePadding = (position - offset).coerceIn(0, size - crossAxisSize)
        val afterPadding =
            (((if (after != Dp.Unspecified) after.roundToPx() else 0) - crossAxisSize + offset)
                .coerceIn(0, size - crossAxisSize - beforePadding))
        val width =
            if (alignmentLine != null) {
                placeable.width
            } else {
                maxOf(
                    placeable.width + beforePadding + afterPadding,
                    variable.minWidth
                )
            }
        val height =
            if (alignmentLine != null) {
                maxOf(
                    placeable.height + beforePadding + afterPadding,
                    variable.minHeight
                )
            } else {
                placeable.height
            }
        return layout(width, height, emptyMap()) {
            if (alignmentLine != null) {
                val offsetY = if (before != Dp.Unspecified) beforePadding else height - afterPadding - placeable.height
                placeable.placeRelative(0, offsetY)
            } else {
                val offsetX = if (before != Dp.Unspecified) beforePadding else width - afterPadding - placeable.width
                placeable.placeRelative(offsetX, 0)
            }
        }
    }

}
