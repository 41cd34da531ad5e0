/*
 * Draws a thin horizontal stacked bar from color and value pairs, and a rounded divider line. Both
 * take their default height from 8.sp converted to Dp. Both go through the shimmer helpers:
 * BarChart applies shimmer(animate), and Divider draws inside a ShimmerBox.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastFilter
import androidx.compose.ui.util.fastForEach

@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    data: List<Pair<Color, Double>>,
    showEmptyState: Boolean = false,
    animate: Boolean = false,
) {
    // Zero and negative values are dropped because Compose rejects a weight that is not above
    // zero.
    val normalizedData = data.fastFilter { it.second > 0.0 }

    // With nothing to draw, a spacer of the same height keeps the surrounding layout from
    // shifting.
    if (normalizedData.isEmpty() && !showEmptyState) {
        Spacer(modifier = Modifier.height(8.sp.toDp()))
    } else {
        // Example: pairs (red, 1.0), (blue, 3.0), (gray, 0.0) drop gray, then red fills a quarter
        // of the width and blue three quarters. When showEmptyState is set and all values are
        // filtered out, only the background track shows.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(50))
                .background(LocalAppColors.current.chartBackground)
                .height(8.sp.toDp())
                .shimmer(animate)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each bar segment takes a share of the width proportional to its value
            normalizedData.fastForEach { (color, value) ->
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(color)
                        .weight(value.toFloat())
                )
            }
        }
    }
}

@Composable
fun Divider(
    modifier: Modifier,
    thickness: Dp = 8.sp.toDp()
) {
    val color = LocalAppColors.current.divider
    ShimmerBox(
        modifier,
        Modifier.drawWithContent {
            drawContent()
            // The corner radius is half the thickness, so the ends are fully round: 8.dp at
            // density 2 is 16 px with an 8 px radius. The rect is painted after drawContent, so it
            // sits on top of the box content.
            drawRoundRect(color = color, cornerRadius = CornerRadius(thickness.toPx() / 2))
        },
        height = thickness,
        cornerPercent = 50,
    )
}
