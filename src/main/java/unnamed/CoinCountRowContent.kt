/*
 * Lays out one coin line of a transaction: an optional icon, then a column with the coloured
 * amount above an optional secondary-coloured caption.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A transaction's coin row: the coin's icon (when there is one), the amount with its coin in
 * [popupText]'s colour and the equivalent under it.
 */
@Composable
fun CoinCountRowContent(
    modifier: Modifier,
    coinIcon: String?,
    coinAmount: String,
    coinText: String?,
    popupText: Color,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon the text column starts at the row's edge; the 12dp gap only falls
        // between items that are present.
        if (coinIcon != null) {
            CoinIcon(coinIcon)
        }
        Column {
            Text(coinAmount, color = popupText, style = LocalAppTypography.current.sectionTitle)
            // A null equivalent leaves only the amount, so the row shrinks to one line of text.
            if (coinText != null) {
                Text(coinText, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption)
            }
        }
    }
}
