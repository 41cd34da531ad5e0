package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The staking screen's name for [StatusChip]: the [icon] tinted [iconTint] before the [text], on [backgroundColor]. */
@Composable
fun StatusBadge(
    modifier: Modifier = Modifier,
    icon: Int,
    iconTint: Color,
    text: String,
    backgroundColor: Color,
) = StatusChip(modifier, icon, iconTint, text, backgroundColor)
