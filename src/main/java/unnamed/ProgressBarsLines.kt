/*
 * Draws a full-width row, padded by Dimens.SmallSpacing at the sides and 8 dp above and below,
 * with its optional circle and column of bars centred vertically.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A row shown while its content loads: with [showIcon] a round placeholder and [iconSpacing], then
 * [lines] shimmering lines in [shape], each a little shorter than the one above.
 */
@Composable
fun ProgressBars(showIcon: Boolean, iconSpacing: Dp, shape: Shape, lines: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.SmallSpacing, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showIcon) {
            // A corner radius of half the 44 dp size makes the shimmer a circle.
            Box(Modifier.size(44.dp).shimmer(isVisible = true, cornerRadius = 22.dp))
            Spacer(Modifier.width(iconSpacing))
        }
        // The bars sit 6 dp apart.
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each bar's width fraction drops by 0.15 per index, so 3 lines fill 100%, 85% and 70%
            // of the column; zero or fewer lines draw no bar.
            repeat(lines) { index ->
                Box(Modifier.fillMaxWidth(1f - index * 0.15f).height(10.dp).clip(shape).shimmer(isVisible = true))
            }
        }
    }
}
