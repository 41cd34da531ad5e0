/*
 * Groups two composable dividers that paint one line through the middle of a box sized by the
 * given thickness. One runs across the full width, the other down the full height.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object SpacingUtils {

    /**
     * Creates horizontal divider with full width
     */
    @JvmStatic
    @Composable
    fun FullWidthDivider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerDimens.thickness,
        color: Color = TokenColors.colorOf(DividerPalette.token)
    ) {
        PaintedBox(
            modifier = modifier
                .fillMaxWidth()
                .height(thickness)
        ) {
            // The line is centred at half the thickness, and with a stroke as wide as the
            // thickness it fills the box exactly; for example, 1 dp at density 2 gives y = 1 px
            // and a 2 px stroke.
            val y = thickness.toPx() / 2f
            drawLine(
                color = color,
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = thickness.toPx()
            )
        }
    }

    /**
     * Creates vertical divider with full height
     */
    @JvmStatic
    @Composable
    fun FullHeightDivider(
        modifier: Modifier,
        thickness: Dp,
        color: Color
    ) {
        PaintedBox(
            modifier = modifier
                .fillMaxHeight()
                .width(thickness)
        ) {
            // Here the centre comes from the measured box width, whereas the horizontal divider
            // uses the thickness; the two agree when the box is exactly as wide as the thickness.
            val x = size.width / 2f
            drawLine(
                color = color,
                start = Offset(x, 0f),
                end = Offset(x, size.height),
                strokeWidth = thickness.toPx()
            )
        }
    }
}
