/*
 * Lays out a payment's header as a row with a circled icon on the left and up to three stacked
 * texts on the right. The amount comes in the caller's amountColor, the subtitle in the primary
 * colour and the description in the secondary colour. The icon is always drawn, even when all
 * three texts are null.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A payment's header: its icon in a circle, the amount ([title], one line, in [amountColor]) and
 * under it the [subtitle] and [description] when given.
 */
@Composable
fun PaymentHeader(
    modifier: Modifier = Modifier,
    title: UiText?,
    subtitle: UiText?,
    description: UiText?,
    iconRes: Int,
    iconTint: Color,
    amountColor: Color,
) {
    // Centring the row vertically keeps the icon level with the text column, whether that column
    // holds one line or three.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is 24dp on the secondary surface colour, padded by 12dp, and only its tint
        // comes from the caller.
        CircleIcon(
            iconRes = iconRes,
            iconSize = 24.dp,
            backgroundColor = LocalAppColors.current.surfaceSecondary,
            tint = iconTint,
            contentPadding = 12.dp,
        )
        // Each text is added only when it is non-null, so the 4dp gaps appear only between the
        // texts that are shown.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The amount stays on one line and ends with an ellipsis when too long, so a large
            // figure never pushes the layout down.
            title?.let {
                Text(
                    text = it.compose(),
                    color = amountColor,
                    style = LocalAppTypography.current.titleLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            subtitle?.let {
                Text(text = it.compose(), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.bodyMedium)
            }
            description?.let {
                Text(text = it.compose(), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.bodySmall)
            }
        }
    }
}
