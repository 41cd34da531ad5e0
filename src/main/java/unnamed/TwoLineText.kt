/*
 * Stacks a title over a subtitle in a full-width, left-aligned column, with styles and colors
 * taken from the app's typography and color locals.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TwoLineText(
    title: String,
    subtitle: String,
) {
    // The padding adds 32dp on each side and 84dp above and below, so the column is at least 168dp
    // taller than its text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 84.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = LocalAppTypography.current.titleMedium,
            color = LocalAppColors.current.textPrimary
        )

        // The bodyLarge style and secondary color make the subtitle less prominent than the title.
        Text(
            text = subtitle,
            style = LocalAppTypography.current.bodyLarge,
            color = LocalAppColors.current.textSecondary
        )
    }
}
