/*
 * Draws a clickable, centered box that holds either a remote image or a tinted resource icon,
 * optionally sized and clipped to a circle.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LabelContainer {
    /**
     * Clickable box showing the image at [label] if one is given, else the icon [type].
     * With [isCircle] the box gets [size] and a circular [backgroundColor].
     */
    @Composable
    fun drawLabelBox(
        modifier: Modifier = Modifier,
        type: Int,
        isCircle: Boolean = true,
        label: String? = null,
        backgroundColor: Color,
        size: Dp = 80.dp,
        tint: Color,
        onClick: () -> Unit,
    ) {
        // The clip comes before clickable is added below, so the click ripple is drawn inside the
        // circle.
        val boxModifier = if (isCircle) {
            modifier.size(size).clip(CircleShape).background(backgroundColor, CircleShape)
        } else {
            // Without a circle, size and backgroundColor are not used, and the box takes only the
            // caller's modifier.
            modifier
        }
        Box(
            modifier = boxModifier.clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // A non-null label takes precedence over type, and tint is applied only to the icon.
            if (label != null) {
                RemoteImage(size = 60, url = label)
            } else {
                ResourceIcon(iconRes = type, tint = tint)
            }
        }
    }
}
