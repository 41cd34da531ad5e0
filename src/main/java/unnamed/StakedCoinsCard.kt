/*
 * Draws a rounded, tappable card whose heading is the staked-coin count and whose body has one row
 * per staked coin, with the code on the left and the formatted amount on the right. The count
 * heading and the tap both follow isLoading, while the rows come straight from stakings.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The card of the coins staked: how many ([countText] in [countColor]) and each coin with its
 * staked amount; a tap opens the staked list.
 */
@Composable
fun StakedCoinsCard(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    countText: UiText,
    countColor: Color,
    stakings: List<StakingMainState.StakedCoin>?,
    onClick: () -> Unit,
) {
    // While isLoading is true the card takes no taps. spacedBy puts 8 dp between the heading and
    // each coin row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.cardBackground)
            .appClickable(enabled = !isLoading, onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The count is given the loading flag for its shimmer, drawn as a 120 dp wide block with 8
        // dp corners.
        Text(
            text = countText.compose(),
            modifier = Modifier.shimmer(isVisible = isLoading, cornerRadius = 8.dp, width = 120.dp),
            color = countColor,
            style = LocalAppTypography.current.subtitle,
        )
        // A null list draws no rows, the same as an empty one.
        stakings.orEmpty().forEach { coin ->
            Row(Modifier.fillMaxWidth()) {
                Text(coin.currencyCode, Modifier.weight(1f), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
                // The amount is formatted together with the coin's code; a null staked value is
                // passed on as it is.
                Text(formatAmount(coin.staked, coin.currencyCode), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body)
            }
        }
    }
}
