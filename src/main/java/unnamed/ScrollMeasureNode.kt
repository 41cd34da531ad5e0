/*
 * Layout modifier node that lets its child grow without limit along the scroll axis and shows a
 * window of it, shifted by the scroll value. measure clips the child's size to the constraints and
 * writes the hidden extent into state.maxValue. It then clamps the current value to that extent,
 * records the viewport size, and places the child offset by the value, mirrored when
 * reverseScrolling is set. isVertical selects the axis, and state must be assigned before the
 * first measure.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class ScrollMeasureNode : Modifier.Node(), LayoutModifierNode {
    lateinit var state: ScrollAdapter
    var reverseScrolling: Boolean = false
    var isVertical: Boolean = false

    /**
     * Intrinsic queries give the scroll axis unlimited space. When vertical, widths are asked with
     * Int.MAX_VALUE height and heights with the real width; horizontal swaps this.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return if (isVertical) measurable.maxIntrinsicWidth(Int.MAX_VALUE) else measurable.maxIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return if (isVertical) measurable.minIntrinsicWidth(Int.MAX_VALUE) else measurable.minIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return if (isVertical) measurable.minIntrinsicHeight(width) else measurable.minIntrinsicHeight(Int.MAX_VALUE)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return if (isVertical) measurable.maxIntrinsicHeight(width) else measurable.maxIntrinsicHeight(Int.MAX_VALUE)
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        checkScrollConstraints(constraints, if (isVertical) Orientation.Vertical else Orientation.Horizontal)
        val maxHeight = if (isVertical) Int.MAX_VALUE else constraints.maxHeight
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = if (isVertical) constraints.maxWidth else Int.MAX_VALUE,
                maxHeight = maxHeight,
            )
        )
        val width = minOf(placeable.width, constraints.maxWidth)
        val height = minOf(placeable.height, constraints.maxHeight)
        // Hidden extent per axis: a vertical child 1200px tall under maxHeight 500 gives height
        // 500 and scrollHeight 700. It is never negative, because height is at most
        // placeable.height.
        val scrollHeight = placeable.height - height
        val scrollWidth = placeable.width - width
        val side = if (isVertical) scrollHeight else scrollWidth
        val scrollState = state
        scrollState.maxValue.intValue = side
        // Clamps the current offset to the new maximum without recording the read.
        Snapshot.withoutReadObservation {
            if (scrollState.valueState.intValue > side) {
                scrollState.valueState.intValue = side
            }
        }
        state.viewportSize.intValue = if (isVertical) height else width
        return layout(width, height, emptyMap()) {
            val scroll = state.valueState.intValue.coerceIn(0, side)
            // Value 300 with side 700 gives an offset of -300, or 300 - 700 = -400 when reversed.
            // So reversed scrolling at value 0 shows the child's far end.
            val absScroll = if (reverseScrolling) scroll - side else -scroll
            val xOffset = if (isVertical) 0 else absScroll
            val yOffset = if (isVertical) absScroll else 0
            withMotionFrameOfReferencePlacement(ChildPlacement(xOffset, yOffset, placeable))
        }
    }
}
