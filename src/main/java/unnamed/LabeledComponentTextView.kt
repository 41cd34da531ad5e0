/*
 * Draws a label or message as one padded row. An optional 16dp icon sits 4dp before the text, both
 * are vertically centred, and both use the message's colour.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Draws a field's label or message: its icon, if any, before its text, within its padding. */
@Composable
fun LabeledComponentTextView(message: LabeledComponentText) {
    Row(
        modifier = Modifier.padding(message.paddingValues),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null colour becomes Color.Unspecified, so the text takes the colour of its style. The
        // icon receives the same value as its tint.
        val color = message.color ?: Color.Unspecified
        message.icon?.let { TintedIcon(modifier = Modifier.size(16.dp), icon = it, tint = color) }
        // Without a text style of its own, the theme's small body style applies.
        Text(
            text = message.text.compose(),
            color = color,
            style = message.textStyle ?: LocalAppTypography.current.bodySmall,
        )
    }
}
