/*
 * Draws one payment action as a rounded tile that can be tapped, with a 24dp icon above a centred
 * one-line label, both in the primary text colour.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** One of a payment's actions: its icon over its [title] on a rounded tile. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    icon: Int,
    onClick: () -> Unit,
    title: UiText,
) {
    // The clip comes before the background and the click, so both the fill and the ripple take the
    // 12dp rounded shape. The padding comes after clickable, so taps inside the padding also
    // count.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.surfaceSecondary)
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp, horizontal = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        DrawableIcon(modifier = Modifier.size(24.dp), iconRes = icon, tint = LocalAppColors.current.textPrimary)
        // Long titles wrap and stay centred, because no line limit is set.
        Text(
            text = title.compose(),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}
