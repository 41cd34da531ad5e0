/*
 * Wraps TintedIcon in a filled circle; the caller picks both colours.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The icon [iconResId] tinted [tint] on a round badge of [backgroundColor]. */
@Composable
fun BadgedIcon(
    modifier: Modifier = Modifier,
    iconResId: Int,
    backgroundColor: Color,
    tint: Color,
) {
    // Background comes before padding, so the 8 dp sits inside the circle and the badge is 16 dp
    // wider and taller than the icon.
    Box(
        modifier = modifier.background(backgroundColor, CircleShape).padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        TintedIcon(icon = iconResId, tint = tint)
    }
}
