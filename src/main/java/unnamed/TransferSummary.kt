/*
 * The summary is laid out as a rounded card that centres its children in a column 8 dp apart. The
 * icon sits first, in a 56 dp circle, followed by three text lines in fixed colours and styles.
 * The theme comes from composition locals, so the card follows whatever theme is provided above
 * it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The head of a finished transfer: the status icon on its round background, [title], the
 * [amount] moved and, under it, [receivedBy].
 */
@Composable
fun TransferSummary(
    modifier: Modifier = Modifier,
    title: UiText,
    amount: UiText,
    receivedBy: UiText,
    iconRes: Int,
    iconDescriptionColor: Color,
    iconBackgroundColor: Color,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The clip comes before background so the surface colour takes the rounded corners. The
    // padding comes after background so the 16 dp lies inside the coloured area.
    Column(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(colors.surface).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Clipping to CircleShape before the background makes the coloured disc round. The icon is
        // centred inside it.
        Box(Modifier.size(56.dp).clip(CircleShape).background(iconBackgroundColor), contentAlignment = Alignment.Center) {
            // With a null contentDescription, screen readers skip the icon, and the title text
            // carries the meaning.
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = iconDescriptionColor)
        }
        Text(text = title.compose(), color = colors.textSecondary, style = typography.body)
        // The amount alone uses the primary colour and the title style, so it stands out from the
        // secondary lines above and below it.
        Text(text = amount.compose(), color = colors.textPrimary, style = typography.title)
        Text(text = receivedBy.compose(), color = colors.textSecondary, style = typography.caption)
    }
}
