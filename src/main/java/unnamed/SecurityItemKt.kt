/*
 * Lays out a centered card that stacks several elements. At the top is an icon that can carry an
 * error badge on its bottom-end corner, followed by an optional header. Below that is a title row
 * that can hold a subtitle beside the title, then an optional caption-style description. The icon
 * background and title color default to theme values, and the remaining text colors and styles
 * come straight from the theme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * header has no default, so callers must pass null explicitly to omit it. The iconBackground and
 * titleColor defaults are read from themeColors() during composition.
 */
@Composable
fun SecurityItem(
    modifier: Modifier,
    header: UiText?,
    title: UiText,
    subtitle: UiText? = null,
    description: UiText? = null,
    showError: Boolean = false,
    iconRes: Int,
    iconTint: Color,
    iconBackground: Color = themeColors().iconBackground,
    titleColor: Color = themeColors().textPrimary,
) {
    CardContainer(modifier = modifier, contentPadding = PaddingValues(ContentPadding)) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // BottomEnd alignment places the badge, which is drawn after the icon, over the icon's
            // lower-right corner.
            Box(contentAlignment = Alignment.BottomEnd) {
                CircleIcon(icon = iconRes, backgroundColor = iconBackground, tint = iconTint, size = 20.dp)
                if (showError) {
                    // Error badge over the bottom-end corner of the icon
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(themeColors().surface, RectangleShape)
                    ) {
                        TintedIcon(Modifier.padding(2.dp).size(20.dp), R.drawable.ic_error_alert, themeColors().error)
                    }
                }
            }
            // This spacer is always drawn, whether or not a header is present.
            Spacer(Modifier.height(ContentPadding))
            if (header != null) {
                Text(header.compose(), color = themeColors().textPrimary, style = themeTypography().body)
            }
            // Because this spacer is also unconditional, a missing header leaves a gap of
            // ContentPadding plus 4dp between the icon and the title.
            Spacer(Modifier.height(4.dp))
            Row {
                // The title and subtitle share titleColor and the title style. The 8dp gap between
                // them is added only when a subtitle exists.
                Text(title.compose(), color = titleColor, style = themeTypography().title)
                if (subtitle != null) {
                    Spacer(Modifier.width(8.dp))
                    Text(subtitle.compose(), color = titleColor, style = themeTypography().title)
                }
            }
            // When description is null, both the 4dp spacer and the caption are skipped, so no
            // empty space is left at the bottom.
            val descriptionText = description?.compose()
            if (descriptionText != null) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = descriptionText,
                    color = themeColors().textSecondary,
                    style = themeTypography().caption
                )
            }
        }
    }
}
