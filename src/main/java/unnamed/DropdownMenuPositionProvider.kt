/*
 * Places a popup at the anchor's top-left corner, pulled back so it fits inside the window, then
 * shifted by a fixed offset. The final rectangle is reported to a callback before the position is
 * returned. The Dp offset is converted to pixels once, at construction, so the density and offset
 * given then stay in force.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min

class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (IntRect, IntRect) -> Unit
) : AmountResolver {
    val offsetX: Int = with(density) { contentOffset.x.roundToPx() }
    val offsetY: Int = with(density) { contentOffset.y.roundToPx() }

    override fun resolveAmount(
        anchorBounds: IntRect,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long {
        // Sizes are packed with the width in the high and the height in the low 32 bits
        val popupWidth = (popupContentSize shr 32).toInt()
        val popupHeight = (popupContentSize and 0xffffffffL).toInt()
        // The left edge is the smaller of the anchor's left and the last x at which the popup
        // still fits: window width 1080, popup 400 and anchor left 900 give min(900, 680) = 680,
        // plus offsetX.
        val intValueLeft = min(anchorBounds.left, (windowSize shr 32).toInt() - popupWidth) + offsetX
        val intTopValNew = min(
            anchorBounds.top,
            (windowSize and 0xffffffffL).toInt() - popupHeight
        ) + offsetY

        val consumed = IntRect(
            left = intValueLeft,
            top = intTopValNew,
            right = popupWidth + intValueLeft,
            bottom = popupHeight + intTopValNew,
        )

        onPositionCalculated(anchorBounds, consumed)

        return packInts(intValueLeft, intTopValNew)
    }

    /**
     * offsetX and offsetY are left out because they follow from contentOffset and density.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DropdownMenuPositionProvider) {
            return false
        }
        if (contentOffset != other.contentOffset) {
            return false
        }
        if (density != other.density) {
            return false
        }
        if (onPositionCalculated != other.onPositionCalculated) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String = "DropdownMenuPositionProvider(" +
            "contentOffset=$contentOffset, " +
            "density=$density, " +
            "onPositionCalculated=$onPositionCalculated)"
}
