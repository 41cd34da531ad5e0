/*
 * Lays out the chip as a single row, icon first and text after, vertically centred and 4 dp apart.
 * StatusBadge forwards its arguments here unchanged.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A status as a small rounded chip: [icon] and [text] in [color] on [backgroundColor]. */
@Composable
fun StatusChip(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    color: Color,
    text: String,
    backgroundColor: Color,
) {
    // The rounded shape is passed to background directly, so no clip is needed. The padding comes
    // after it, so the content sits inset inside the coloured area.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and the text share color, so one value, such as a staking status's
        // contentColor, styles both.
        TintedIcon(modifier = Modifier.size(16.dp), icon = icon, tint = color)
        Text(text, color = color, style = LocalAppTypography.current.caption)
    }
}
