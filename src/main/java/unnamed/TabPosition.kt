/*
 * Holds a tab's left edge, width and content width, and compares positions by value.
 */
package unnamed

import androidx.compose.ui.unit.Dp

/**
 * Position and width of a tab.
 */
class TabPosition(
    val left: Dp,
    val width: Dp,
    val contentWidth: Dp
) {
    /**
     * Two positions are equal only when all three Dp values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false
        return left == other.left &&
            width == other.width &&
            contentWidth == other.contentWidth
    }

    /**
     * Combines the same three fields with a multiplier of 31, so equal positions get equal hashes.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + contentWidth.hashCode()
        return result
    }

    override fun toString(): String {
        // The right edge is not stored but reported as left plus width, so a left of 10.dp and a
        // width of 40.dp give 50.dp.
        return "TabPosition(left=${left}, " +
            "right=${left + width}, width=$width, contentWidth=$contentWidth)"
    }
}
