package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import com.belvirel.bundle.R
import unnamed.ThemeHost.LocalTypography

/**
 * The rating card's inside: the share of positive feedback as a percent, shimmering while
 * [isLoading]; with [showBadge] the row ends in an arrow, the card then being tappable.
 */
@Composable
fun TradeRatingContent(price: Double?, isLoading: Boolean, showBadge: Boolean) {
    val colors = LocalThemeColors.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.p2p_positive_feedback),
            color = colors.textSecondary,
            style = LocalTypography.current.s14,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.shimmer(isLoading, 8.dp),
                text = price?.let { "${formatAmount(it.toBigDecimal().stripTrailingZeros().toPlainString(), null)}%" } ?: "",
                color = colors.success,
                style = LocalTypography.current.t16DB,
            )
            if (showBadge) {
                TintedIcon(icon = R.drawable.ic_arrow_right, tint = colors.textSecondary)
            }
        }
    }
}
