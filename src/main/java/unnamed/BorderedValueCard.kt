/*
 * Draws a rounded, clickable surface card whose column holds a title row, an optional subtitle and
 * the caller's content, in that order.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A form card in a step-by-step form: [title] with its [value] (e.g. the balance) on the right,
 * both in [color], an optional [subtitle], then [content]; the card takes taps only while
 * [enabled].
 */
@Composable
fun BorderedCard(
    modifier: Modifier = Modifier,
    title: UiText,
    color: Color,
    enabled: Boolean,
    value: String? = null,
    subtitle: String? = null,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The clip precedes background and clickable, so both the surface and the tap ripple follow
    // the 16 dp corners; with enabled false the card still shows but ignores taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.surface)
            .clickable(enabled = enabled, onClick = onClick)
    ) {
        // weight(1f) gives the title the width the value leaves, so the value stays at the end and
        // a long title wraps rather than pushing it out.
        Row(modifier = Modifier.fillMaxWidth().padding(DefaultPadding)) {
            Text(
                text = title.compose(),
                modifier = Modifier.weight(1f),
                color = color,
                style = LocalAppTypography.current.labelStyle,
            )
            if (value != null) {
                Text(text = value, color = color, style = LocalAppTypography.current.numberStyle)
            }
        }
        // A null subtitle adds nothing; otherwise it is indented like the title row and ends 8 dp
        // above the content.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = DefaultPadding).padding(bottom = 8.dp),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
        }
        content()
    }
}
