/*
 * Lays out a history row as a rounded card: a left column holding the coin and date, and a right
 * column holding the amount with an optional status label under it. The whole card is the tap
 * target, and the label depends on the nullable status.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * One row of a staked coin's history: the coin ([title]), the transaction's [date], its [amount]
 * and whether it is still staked ([status]); a tap opens the transaction.
 */
@Composable
fun StakeHistoryRow(
    modifier: Modifier = Modifier,
    title: String,
    amount: String,
    date: String,
    status: StakingTransactionStatus?,
    onClick: () -> Unit,
) {
    // The clip comes before the background, so the card colour is painted inside the 16 dp rounded
    // corners. The click is set before the padding, so the whole card, padding included, takes the
    // tap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.cardBackground)
            .appClickable(onClick = onClick)
            .padding(16.dp)
    ) {
        // weight(1f) gives this column all the width left after the amount column is measured,
        // which pushes the amount to the right edge; a long title wraps here instead of squeezing
        // the amount.
        Column(Modifier.weight(1f)) {
            Text(title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
            Text(date, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.bodySmall)
        }
        // Unweighted, this column takes only the width its texts need.
        Column {
            Text(amount, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
            // With a null status no label is drawn, so the amount stands alone.
            status?.let {
                // Only STAKED reads as staked; any other value, which in the enum is UNSTAKED,
                // shows the unstaked label.
                Text(
                    text = StringResources.stringResource(if (it == StakingTransactionStatus.STAKED) R.string.ui_label_staked else R.string.ui_label_unstaked),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.bodySmall,
                )
            }
        }
    }
}
