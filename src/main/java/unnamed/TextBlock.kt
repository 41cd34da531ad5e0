/*
 * Draws a full-width clickable row with an optional network image and the main text grouped at the
 * start, followed by a single-line ellipsized subtitle. The image appears only when imageUrl is
 * non-null, and the subtitle only when it is non-null and showSubtitle is true. Both texts share
 * the body style from LocalAppTypography and the primary text color.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun TextBlock(
    imageUrl: String?,
    text: String,
    subtitle: String?,
    showSubtitle: Boolean,
    label: String?,
    onClick: () -> Unit,
) {
    val style = LocalAppTypography.current.body
    // clickable comes before padding in the chain, so the click area also covers the horizontal
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 8dp end padding keeps the subtitle apart from the main text, and spacedBy adds 16dp
        // between image and text only when the image is present.
        Row(
            modifier = Modifier.padding(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (imageUrl != null) {
                // The image is sized to the line height of the text style
                NetworkImage(
                    size = style.lineHeight.toDp(),
                    url = imageUrl,
                    contentDescription = null,
                    scale = ImageScale.Fit,
                    decoration = ImageDecoration,
                    placeholder = { ImagePlaceholder(style) },
                )
            }
            Text(
                text = text,
                color = LocalAppColors.current.textPrimary,
                style = style,
            )
        }
        if (subtitle != null && showSubtitle) {
            Text(
                text = subtitle,
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style,
            )
        }
    }
}
