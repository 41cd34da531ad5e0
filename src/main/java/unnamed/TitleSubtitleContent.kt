/*
 * Shows a title and a subtitle at opposite ends of a full-width row in small body text. The color
 * of both texts depends only on whether the subtitle is blank.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColumnScope.TitleSubtitleContent(
    title: String,
    subtitle: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Ambos textos usan el color secundario cuando el subtítulo está en blanco
        val titleColor = if (subtitle.isBlank()) {
            LocalAppColors.current.textSecondary
        } else {
            LocalAppColors.current.textPrimary
        }
        // The title's color comes from the subtitle, not from its own text, so an empty title
        // beside a filled subtitle still gets the primary color.
        Text(
            text = title,
            color = titleColor,
            style = LocalAppTypography.current.bodySmall,
        )
        // isBlank also treats whitespace as blank, so a subtitle of only spaces makes both texts
        // secondary.
        val subtitleColor = if (subtitle.isBlank()) {
            LocalAppColors.current.textSecondary
        } else {
            LocalAppColors.current.textPrimary
        }
        // With SpaceBetween, this text stays at the right edge even when it is empty.
        Text(
            text = subtitle,
            color = subtitleColor,
            style = LocalAppTypography.current.bodySmall,
        )
    }
}
