/*
 * Draws a rounded surface row with a tinted 24 dp icon beside a two-line text column. The caller's
 * modifier is applied before the background, so any size or padding it sets falls outside the
 * surface.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

/**
 * One headline value of a summary: [icon] on the left, [title] above [value] in [valueColor].
 */
@Composable
fun SummaryItem(
    modifier: Modifier = Modifier,
    title: UiText,
    value: UiText,
    icon: Int,
    iconTint: Color,
    valueColor: Color,
) {
    // The background comes before the padding, so the surface colour fills the padded area and the
    // content sits inside it.
    Row(
        modifier = modifier
            .background(ThemeHost.colors.surface, RoundedCornerShape(16.dp))
            .padding(Dimens.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TintedIcon(modifier = Modifier.size(24.dp), icon = icon, tint = iconTint)
        Column {
            // The title always uses the theme's secondary text colour and label style. Only the
            // value line takes the caller's colour.
            Text(text = title.compose(), color = ThemeHost.colors.textSecondary, style = ThemeHost.typography.label)
            Text(text = value.compose(), color = valueColor, style = ThemeHost.typography.body)
        }
    }
}
