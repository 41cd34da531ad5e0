/*
 * Draws the inside of an activity chip: an optional icon beside the label, with the value below
 * them in a larger style. It takes no callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ThemeHost.LocalTypography

/**
 * A trade activity chip's inside: its icon and [label] in one row, [value] under them; both
 * shimmer while [isLoading].
 */
@Composable
fun FilterChipContent(isLoading: Boolean, iconRes: Int?, label: String, value: String) {
    // Theme colours are read once and shared by the icon, label and value.
    val colors = LocalThemeColors.current
    // The content uses the screen padding, with 8dp between the label row and the value.
    Column(Modifier.padding(Dimens.ScreenPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The icon and label are centred vertically, 6dp apart.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // With no iconRes, the icon is skipped and the label starts at the padding edge.
            if (iconRes != null) {
                TintedIcon(icon = iconRes, tint = colors.textSecondary)
            }
            // The label carries no shimmer modifier, so it shows as normal while isLoading is
            // true.
            Text(text = label, color = colors.textSecondary, style = LocalTypography.current.c12)
        }
        // Only the value gets the shimmer modifier, driven by isLoading with 8dp.
        Text(
            modifier = Modifier.shimmer(isLoading, 8.dp),
            text = value,
            color = colors.textPrimary,
            style = LocalTypography.current.t16DB,
        )
    }
}
