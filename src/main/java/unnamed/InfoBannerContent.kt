/*
 * Draws a notice banner as one row on a shaped background. A 24dp icon tinted with the theme's
 * info colour comes first, then the text in the primary text colour, 12dp apart.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A hint on [backgroundColor] in [shape]: the notice's icon and the [text]. */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    icon: NoticeIcon,
    text: UiText,
    shape: Shape,
    backgroundColor: Color,
) {
    // The background is applied before the padding, so the colour fills the whole shape and the
    // icon and text sit inside the padded area.
    Row(
        modifier = modifier
            .background(backgroundColor, shape)
            .padding(Dimens.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TintedIcon(modifier = Modifier.size(24.dp), icon = icon.iconResId, tint = ThemeHost.colors.info)
        Text(text = text.compose(), color = ThemeHost.colors.textPrimary, style = ThemeHost.typography.body)
    }
}
