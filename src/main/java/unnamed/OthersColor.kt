package unnamed

import androidx.compose.ui.graphics.Color

/** The chart colour of the slice that sums up the coins not shown one by one. */
object OthersColor {
    val DEFAULT = Color(0xFF9E9E9E)
}
