/*
 * Placeable with a fixed measured size that places nothing and reports no alignment lines.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class FixedSizeNode(
    width: Int,
    height: Int
) : Placeable() {

    init {
        val intSize = IntSize(width = width, height = height)
        // Setting measuredSize lets Placeable derive width and height, so FixedSizeNode(10, 20)
        // measures 10 by 20.
        measuredSize = intSize
    }

    override fun placeAt(
        position: IntOffset,
        zIndex: Float,
        layerBlock: (GraphicsLayerScope.() -> Unit)?
    ) {
        // Nothing to place.
    }

    /**
     * Int.MIN_VALUE is the value Compose uses as AlignmentLine.Unspecified, and it is returned for
     * every line.
     */
    override fun get(alignmentLine: AlignmentLine): Int {
        return Int.MIN_VALUE
    }
}
