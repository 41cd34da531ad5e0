/*
 * Lists four account rows in a fixed order under an optional tappable header. Each row shows its
 * balance and, when it can be worked out, that balance's percentage of totalBalance. While
 * isLoading, or while a row's balance is null, a shimmer stands in for the figures. The percentage
 * comes from share, which works in BigDecimal on the raw balance strings so no precision is lost
 * to floating point.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The user's accounts on the overview, each with its balance and its share of the total; a tap
 * opens the account. The optional [header] opens the list of all accounts.
 */
@Composable
fun OverviewActions(
    header: UiText?,
    isLoading: Boolean,
    totalBalance: String?,
    personalBalance: String?,
    businessBalance: String?,
    p2pBalance: String?,
    tradingBalance: String?,
    onPersonal: () -> Unit,
    onAccounts: () -> Unit,
    onBusiness: () -> Unit,
    onP2P: () -> Unit,
    onTradingOverview: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(Modifier.fillMaxWidth()) {
        if (header != null) {
            Text(
                header.compose(),
                Modifier
                    .clickable(onClick = onAccounts)
                    .padding(horizontal = Dimens.screenPadding, vertical = 8.dp),
                style = typography.bodySemiBold,
                color = colors.textPrimary,
            )
        }
        // All four rows are given the same total, so their percentages are shares of one whole;
        // the call order here is the order on screen.
        AccountRow(stringResource(R.string.personal), personalBalance, totalBalance, isLoading, onPersonal)
        AccountRow(stringResource(R.string.business), businessBalance, totalBalance, isLoading, onBusiness)
        AccountRow(stringResource(R.string.ui_label_p2p), p2pBalance, totalBalance, isLoading, onP2P)
        AccountRow(stringResource(R.string.ui_label_trading), tradingBalance, totalBalance, isLoading, onTradingOverview)
    }
}

@Composable
private fun AccountRow(title: String, balance: String?, total: String?, isLoading: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // Only isLoading disables taps; a row whose balance is null still shows the shimmer but stays
    // clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !isLoading, onClick = onClick)
            .padding(horizontal = Dimens.screenPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), style = typography.body, color = colors.textPrimary)
        // A null balance is treated like loading, so the row never shows a blank figure or a
        // percentage without its balance.
        if (isLoading || balance == null) {
            ShimmerCard(Modifier.width(80.dp), height = 16, cornerRadius = 4.dp)
        } else {
            // The percent text is dropped when share returns null, for example for a zero total,
            // leaving just the balance.
            share(balance, total)?.let {
                Text("$it%", Modifier.padding(end = 8.dp), style = typography.caption, color = colors.textSecondary)
            }
            Text(balance, style = typography.body, color = colors.textPrimary)
        }
    }
}

/** [balance] as a percentage of [total], or null when either is no number or the total is zero. */
private fun share(balance: String, total: String?): String? {
    // Both strings must parse as plain decimals; any other text makes the share null instead of
    // throwing.
    val part = balance.toBigDecimalOrNull() ?: return null
    // Zero and negative totals are rejected, which also keeps divide below from failing on a zero
    // divisor.
    val whole = total?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: return null
    // The result is scaled to one decimal, rounding half up. Balance 25 of total 200 gives 2500 /
    // 200 = 12.5, and 1 of 3 gives 33.333… → 33.3. toPlainString keeps exponent notation out of
    // the text.
    return part.multiply(BigDecimal(100)).divide(whole, 1, RoundingMode.HALF_UP).toPlainString()
}
