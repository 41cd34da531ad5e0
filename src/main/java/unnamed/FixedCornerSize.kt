/*
 * Gives a corner size in dp that does not depend on the shape's size. toPx converts the stored
 * float through the density. Equality compares the dp values, and the hash uses the raw float.
 */
package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class FixedCornerSize(
    val size: Float
) : CornerSize {
    override fun toPx(shapeSize: Size, density: Density): Float {
        // shapeSize is ignored, so size 4 at density 2 always gives 8px.
        return with(density) { size.dp.toPx() }
    }

    override  fun equals(other: Any?): Boolean {
        if (this === other ) return true
        if (other !is FixedCornerSize ) return false
        if ((this.size.dp == other.size.dp) == false) return false
        return true
    }

    override  fun hashCode(): Int {
        return size.hashCode()
    }

    override  fun toString(): String {
        return "CornerSize(size = " + this.size + ".dp)"
    }
}
