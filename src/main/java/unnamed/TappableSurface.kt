/*
 * Shows an icon and a text label on a tappable surface. A disabled surface tints both with the
 * theme's disabled color, and a read-only one gets no click handler.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TappableSurface(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
) {
    // Only a disabled surface gets an explicit color
    val color = if (!enabled) {
        LocalAppColors.current.disabled
    } else {
        // Null passes no explicit tint or color to the icon and label.
        null
    }
    // The caller's modifier goes to the icon and label, not the outer surface. Enabled and
    // read-only are independent, so an enabled read-only surface keeps normal colors but receives
    // a null onClick.
    TappableSurfaceContent(
        modifier = androidx.compose.foundation.layout.i.d(Modifier, 1.0f),
        enabled = enabled,
        onClick = if (!readOnly) onClick else null,
        leading = {
            TappableSurfaceIcon(
                modifier = modifier,
                tint = color,
            )
        },
        content = {
            TappableSurfaceLabel(
                color = color,
                modifier = modifier,
                text = text,
            )
        },
    )
}
