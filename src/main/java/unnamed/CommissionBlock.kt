package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The fee of a withdrawal: what the recipient receives, the commission and what leaves the
 * balance, then how long the fee holds ([fee] seconds left of [amount]) with the refresh button
 * once it has run out. While [isLoading] the fee is being calculated again.
 */
@Composable
fun CommissionBlock(
    currency: String?,
    receiveAmount: String?,
    totalAmount: String?,
    commissionCurrency: String?,
    commissionAmount: String?,
    isLoading: Boolean,
    fee: Long,
    amount: Long,
    onRefresh: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeHost.colors.surface, RoundedCornerShape(16.dp))
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CommissionRow(stringResource(R.string.components_wallet_send_the_recipient_will_receive), formatAmount(receiveAmount, currency))
        CommissionRow(stringResource(R.string.components_wallet_send_commission), formatAmount(commissionAmount, commissionCurrency))
        CommissionRow(stringResource(R.string.components_wallet_send_from_your_balance), formatAmount(totalAmount, currency))
        HorizontalDivider(thickness = 1.dp, color = ThemeHost.colors.divider)
        // While the fee is calculated again it counts as valid, so the refresh button is not offered twice.
        CommissionWarning(
            modifier = Modifier.fillMaxWidth(),
            isError = false,
            isValid = isLoading || fee > 0,
            remainingTime = fee,
            totalTime = amount,
            onClick = onRefresh,
        )
    }
}

@Composable
private fun CommissionRow(title: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(text = title, modifier = Modifier.weight(1f), color = ThemeHost.colors.textSecondary, style = ThemeHost.typography.label)
        Text(text = value, color = ThemeHost.colors.textPrimary, style = ThemeHost.typography.body)
    }
}
