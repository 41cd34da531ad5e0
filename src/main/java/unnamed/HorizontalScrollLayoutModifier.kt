/*
 * Lays out text content that may be wider than its box and scrolls it horizontally so the cursor
 * stays in view. During measurement the child gets unbounded width when its natural width does not
 * fit. During placement the cursor rectangle is computed from the latest text layout, and the
 * scroller position is adjusted with it. The child is then shifted left by the resulting scroll
 * offset.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min
import kotlin.math.roundToInt

internal data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> SelectionOffsetMapper?
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(
            constraints.run {
                // The child fits if its max intrinsic width at the max height is below maxWidth,
                // and the constraints are kept. Otherwise maxWidth is lifted so the text is
                // measured at full length; for example, 500px of text in a 300px box is measured
                // at 500.
                if (measurable.maxIntrinsicWidth(maxHeight) < maxWidth) {
                    this
                } else {
                    copy(maxWidth = Int.MAX_VALUE)
                }
            }
        )
        // The reported width is clamped to the incoming maxWidth, so the box never grows past its
        // parent even when the child is wider.
        val width = min(placeable.width, constraints.maxWidth)

        return layout(width, placeable.height) {
            // The provider is read inside the placement block, so the layout result current at
            // placement is used; it may be null.
            val textLayoutResult = textLayoutResultProvider()?.value

            val rtl = layoutDirection == LayoutDirection.Rtl
            val cursorRect = indicatorRect(
                cursorOffset, transformedText, textLayoutResult, rtl, placeable.width
            )

            scrollerPosition.adjustOffset(
                Orientation.Horizontal,
                cursorRect,
                width,
                placeable.width
            )

            // Placing at the negated offset scrolls the content left: an offset of 200 with a
            // 500px child in a 300px box shows pixels 200 to 500.
            placeable.placeRelative((-scrollerPosition.offset.value).roundToInt(), 0)
        }
    }
}
