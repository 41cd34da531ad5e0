/*
 * Places an indicator of fixed width, IndicatorWidth in pixels, at the cursor for an offset in the
 * untransformed text, mapped through the offset mapping. Without a layout result it starts from
 * Rect.Zero.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Density

internal fun Density.indicatorRect(
    offset: Int,
    transformedText: TransformedText,
    textLayoutResult: TextLayoutResult?,
    rtl: Boolean,
    containerWidth: Int,
): Rect {
    val rect = if (textLayoutResult != null) {
        textLayoutResult.getCursorRect(transformedText.offsetMapping.originalToTransformed(offset))
    } else {
        Rect.Zero
    }
    val indicatorWidth = IndicatorWidth.roundToPx()
    // In right-to-left layouts the rect is mirrored within the container width
    val start = if (rtl) containerWidth - rect.left - indicatorWidth else rect.left
    // For example, rtl with containerWidth 300, cursor left 40 and indicator width 4 gives start
    // 256 and end 260.
    val end = if (rtl) containerWidth - rect.left else indicatorWidth + rect.left
    return Rect(
        left = start,
        top = rect.top,
        right = end,
        bottom = rect.bottom
    )
}
