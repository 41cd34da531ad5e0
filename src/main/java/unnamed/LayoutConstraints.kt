/*
 * Supplies column measure policies and packs width and height limits into one Long through
 * BatchItemMapperKt.packInts; rememberConstraints and packConstraints share no state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object LayoutConstraints {

    private val defaultConstraints = ColumnMeasurePolicy(EmptyContent, TopVertical)

    @Composable
    internal fun rememberConstraints(
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
    ): ColumnMeasurePolicy {
        // The default pair returns one shared instance without remember, while any other pair is
        // remembered and rebuilt only when either argument changes.
        return if (horizontalArrangement == EmptyContent && verticalAlignment == TopVertical) {
            defaultConstraints
        } else {
            remember(horizontalArrangement, verticalAlignment) {
                ColumnMeasurePolicy(horizontalArrangement, verticalAlignment)
            }
        }
    }

    internal fun packConstraints(
        widthMin: Int,
        widthMax: Int,
        heightMax: Int,
        isVertical: Boolean,
    ): Long {
        // Non-vertical input is packed as given, with 0 as the first value.
        if (!isVertical) {
            return BatchItemMapperKt.packInts(0, heightMax, widthMin, widthMax)
        }
        // Widths are capped at 0x3FFFE, but an Int.MAX_VALUE maximum stays unbounded.
        val clampedMinW = minOf(widthMin, 0x3FFFE)
        val clampedMaxW = if (widthMax == Int.MAX_VALUE) Int.MAX_VALUE else minOf(widthMax, 0x3FFFE)
        // An unbounded maximum width falls back to the minimum; for example, widthMin 10 and
        // widthMax Int.MAX_VALUE give effectiveMax 10.
        val effectiveMax = if (clampedMaxW == Int.MAX_VALUE) clampedMinW else clampedMaxW
        val clampedMaxH = BatchItemMapperKt.clampSize(effectiveMax)
        val clampedMinH = if (heightMax == Int.MAX_VALUE) Int.MAX_VALUE else minOf(clampedMaxH, heightMax)
        return BatchItemMapperKt.packInts(minOf(clampedMaxH, 0), clampedMinH, clampedMinW, clampedMaxW)
    }
}
