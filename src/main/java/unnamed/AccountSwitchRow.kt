/*
 * Draws a full-width row with a title, an optional subtitle and a trailing Switch, all centred
 * vertically. Text colours and styles default to the app's typography and colour locals, so
 * callers override only what differs. The caller owns the checked state: the row never changes
 * checked itself and only reports taps through onCheckedChange.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    titleStyle: TextStyle = LocalAppTypography.current.bodyLarge,
    titleColor: Color = LocalAppColors.current.textPrimary,
    subtitle: String? = null,
    subtitleStyle: TextStyle = LocalAppTypography.current.bodyMedium,
    subtitleColor: Color = LocalAppColors.current.textSecondary,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight with fill=true gives the text column all the width left after the spacer and
        // switch, so long titles wrap and ellipsize instead of pushing the switch off the row.
        Column(modifier = Modifier.weight(1f, true)) {
            Text(
                color = titleColor,
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = titleStyle
            )
            // Null and empty subtitles both skip the second Text, so no blank line appears under
            // the title.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    color = subtitleColor,
                    text = subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = subtitleStyle
                )
            }
        }
        // This fixed gap keeps the text from touching the switch even when the column fills its
        // width.
        Spacer(modifier = Modifier.width(16.dp))
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            thumbContent = thumbContent,
            enabled = enabled
        )
    }
}
