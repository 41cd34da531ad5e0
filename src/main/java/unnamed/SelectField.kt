/*
 * Draws a bordered, rounded, clickable row that shows text with a trailing chevron icon.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun SelectField(modifier: Modifier, enabled: Boolean = true, text: String, height: Dp = 36.dp, style: TextStyle = LocalAppTypography.current.l16, iconSize: Dp = 16.dp, color: Color = LocalAppColors.current.iconTint, onClick: () -> Unit) {
    // The 10 is a percent of the shorter side, so with the default 36dp height the corners get a
    // 3.6dp radius.
    val shape = RoundedCornerShape(10)
    val border = BorderStroke(1.dp, LocalAppColors.current.border)

    // Clip comes before clickable so the ripple stays inside the rounded shape, and padding sits
    // inside the clickable area so the whole row responds; enabled only turns clicks off and does
    // not change the look.
    Row(
        modifier = modifier.border(border.width, border.brush, shape).clip(shape).clickable(enabled = enabled, onClick = onClick).padding(horizontal = ScreenHorizontalPadding).height(height),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight with fill takes all the width the icon leaves, which pushes the chevron to the
        // end.
        Text(text = text, modifier = Modifier.weight(1f, true), color = LocalAppColors.current.textPrimary, style = style)

        TintedIcon(Modifier.size(iconSize), icon = R.drawable.ic_chevron_down, tint = color)
    }
}
