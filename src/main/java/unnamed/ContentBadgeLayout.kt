/*
 * Draws a clickable horizontal badge row: an optional count box, a fixed 12 dp gap, then optional
 * text.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

object ContentBadgeLayout {

    /**
     * When the caller omits style, it defaults to the theme's bodyLarge, read from the current
     * composition.
     */
    @JvmStatic
    @Composable
    fun ContentBadge(
        modifier: Modifier,
        text: UiText?,
        style: TextStyle = AppTheme.LocalTypography.current.bodyLarge,
        count: Int?,
        backgroundColor: Long,
        textColor: Long,
        onClick: () -> Unit,
    ) {
        // clickable comes before the caller's modifier, so any padding or size the caller adds
        // lies inside the tappable area.
        Row(
            modifier = Modifier.clickable(onClick = onClick).then(modifier),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null count no box is drawn, but the spacer still follows, so the text starts
            // 12 dp in.
            count?.let {
                PriceTagBox(
                    pluralsCount = it,
                    textColor = textColor,
                    backgroundColor = backgroundColor,
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
            // The text color always comes from the theme, because textColor and backgroundColor
            // only reach PriceTagBox.
            text?.let {
                Text(
                    text = it.asString(),
                    color = AppTheme.LocalColors.current.textPrimary,
                    style = style
                )
            }
        }

    }
}
