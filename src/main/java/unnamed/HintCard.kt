package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * A card that suggests a step to the user: an icon, a title (with an optional [label] after it),
 * a description of at most [descriptionMaxLines] lines and an optional [action] text. A tap calls
 * [onClick]; the close icon, unless [isCloseHidden], calls [onClose].
 */
@Composable
fun HintCard(
    modifier: Modifier = Modifier,
    iconRes: Int,
    iconTint: Color,
    containerColor: Color,
    borderColor: Color,
    title: UiText,
    label: UiText?,
    description: UiText,
    action: UiText?,
    elevation: Float,
    onClick: () -> Unit,
    onClose: () -> Unit,
    descriptionMaxLines: Int,
    iconAlignment: Alignment.Vertical,
    isCloseHidden: Boolean,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(Dimens.screenPadding),
        color = containerColor,
        border = BorderStroke(1.dp, borderColor),
        shadowElevation = elevation.dp,
    ) {
        Row(
            modifier = Modifier.padding(Dimens.screenPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = iconAlignment,
        ) {
            DrawableIcon(Modifier.size(24.dp), iconRes, iconTint)
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(title.compose(), style = typography.bodySemiBold, color = colors.textPrimary)
                    if (label != null) {
                        Text(label.compose(), style = typography.caption, color = colors.textSecondary)
                    }
                }
                Text(
                    description.compose(),
                    style = typography.caption,
                    color = colors.textSecondary,
                    maxLines = descriptionMaxLines,
                    overflow = TextOverflow.Ellipsis,
                )
                if (action != null) {
                    Text(action.compose(), style = typography.caption, color = colors.primary)
                }
            }
            if (!isCloseHidden) {
                DrawableIcon(Modifier.size(20.dp).clickable(onClick = onClose), R.drawable.ic_close, colors.textSecondary)
            }
        }
    }
}
