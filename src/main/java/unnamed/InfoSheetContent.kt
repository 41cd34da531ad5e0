/*
 * Lays out an information sheet as a padded column. The title comes first, then each segment in
 * the secondary text colour after a 12dp gap, and a 24dp gap closes it.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An information sheet: its title, then each message segment as a paragraph. */
@Composable
fun InfoSheetContent(
    messageSegments: List<UiText>,
    title: UiText,
) {
    Column(modifier = Modifier.padding(ScreenContentPadding)) {
        Text(text = title.compose(), style = LocalAppTypography.current.t20DB, color = LocalAppColors.current.textPrimary)
        // With no segments, only the title and the closing gap show.
        messageSegments.forEach { segment ->
            VerticalSpacer(12.dp)
            Text(text = segment.compose(), style = LocalAppTypography.current.s14, color = LocalAppColors.current.textSecondary)
        }
        VerticalSpacer(24.dp)
    }
}
