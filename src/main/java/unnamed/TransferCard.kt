/*
 * Draws a StatisticsCard with SmallSpacing padding on every side and fills it with
 * TransferCardContent, passing the texts, colour and optional note through.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun TransferCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    note: String? = null,
    amount: String,
    backgroundColor: Color = LocalAppColors.current.cardBackground,
    caption: String
) {
    StatisticsCard(
        modifier,
        padding = Dimens.SmallSpacing.let { PaddingValues(it) },
    ) {
        // The arguments are positional, so they must keep TransferCardContent's order of caption,
        // title, amount, subtitle, background and note.
        TransferCardContent(
            caption,
            title,
            amount,
            subtitle,
            backgroundColor,
            note
        )
    }
}
