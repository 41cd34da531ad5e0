/*
 * Renders an optional title and a list of messages in a padded full-width column of
 * primary-coloured text, using title typography for the title and body typography for each
 * message.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TextListContent(messages: List<UiText>, title: UiText? = null) {
    // spacedBy puts 24 dp between each pair of children, including between the title and the first
    // message, but adds none before the first child or after the last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ScreenHorizontalPadding, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // With a null title nothing is emitted, so the first message starts at the top with no
        // extra gap.
        title?.let {
            Text(
                text = it.compose(),
                color = ThemeHost.LocalColors.current.textPrimary,
                style = ThemeHost.LocalTypography.current.title
            )
        }
        // Messages appear in list order; an empty list with no title leaves only the column's 24
        // dp of vertical padding.
        for (msg in messages) {
            Text(
                text = msg.compose(),
                color = ThemeHost.LocalColors.current.textPrimary,
                style = ThemeHost.LocalTypography.current.body
            )
        }
    }
}
