/*
 * Layout modifier node that measures its child with the incoming constraints and places the child
 * centered in the reported box. It enlarges that box to MinimumSizeDefaults.minimumSize only while
 * MinimumSizeDefaults.LocalEnforcement is enabled.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class CenterContentModifier :
    Modifier.Node(),
    LayoutModifierNode,
    ScreenComponent {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // isAttached is checked first, so the composition local is read only while the node is
        // attached.
        val isInBottomSheet = isAttached && currentValueOf(MinimumSizeDefaults.LocalEnforcement)
        val bottomSheetMinSize = MinimumSizeDefaults.minimumSize
        val placeable = measurable.measure(constraints)
        val width =
            if (isInBottomSheet) {
                placeable.width.coerceAtLeast(bottomSheetMinSize.width.roundToPx())
            } else {
                placeable.width
            }
        val height =
            if (isInBottomSheet) {
                placeable.height.coerceAtLeast(bottomSheetMinSize.height.roundToPx())
            } else {
                placeable.height
            }
        return layout(width, height) {
            // The offset is half the leftover space: a 32 px child inside a 48 px minimum box sits
            // 8 px from each edge.
            val xCenter = MathUtils.roundToInt((width - placeable.width) / 2f)
            val yCenter = MathUtils.roundToInt((height - placeable.height) / 2f)
            placeable.placeRelative(xCenter, yCenter)
        }
    }
}
