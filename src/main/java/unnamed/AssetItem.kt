/*
 * Lays out one asset row in Compose: the icon, a weighted column with name and code, and a
 * right-aligned column with the balance and its already formatted equivalent.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.math.BigDecimal

/**
 * One asset row: the coin's icon, name and code on the left, its balance and the balance's
 * equivalent ([formattedAmount]) on the right.
 */
@Composable
fun AssetItem(
    modifier: Modifier,
    iconUrl: String?,
    name: String,
    code: String,
    balance: Float,
    formattedAmount: String,
) {
    val colors = LocalAppColors.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        CoinIcon(iconUrl, Modifier.size(36.dp))
        // Weight 1 takes the width left after the icon and the right column, which pushes the
        // amounts to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(name, color = colors.textPrimary)
            Text(code, color = colors.textSecondary)
        }
        Column(horizontalAlignment = Alignment.End) {
            // Going through the Float's string keeps its short decimal form: 1.50f gives "1.5",
            // and 100.0f becomes 1E+2 after stripping and is printed as "100".
            Text(BigDecimal(balance.toString()).stripTrailingZeros().toPlainString(), color = colors.textPrimary, textAlign = TextAlign.End)
            Text(formattedAmount, color = colors.textSecondary, textAlign = TextAlign.End)
        }
    }
}
