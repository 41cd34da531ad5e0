/*
 * Composes a send summary as three stacked sections separated by 1 dp dividers: a switch for
 * taking the commission from the balance, three amount rows, and a commission warning with an
 * optional timer. The top section clips its top corners and the bottom section its bottom corners
 * at 16 dp, and all three share the secondary background, so together they read as one rounded
 * card. No state is held here. The switch value, amounts and timer settings come in as parameters,
 * and user actions go out through onCommissionFromBalanceChange and onTimerClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun showSendSummary(
    modifier: Modifier,
    asset: SendAsset?,
    recipientAmount: String,
    balanceAmount: String,
    commission: String?,
    commissionFromBalance: Boolean,
    timerStart: Long,
    showTimer: Boolean,
    timerDuration: Long,
    onCommissionFromBalanceChange: (Boolean) -> Unit,
    onTimerClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clip comes before background so the fill is cut to the rounded top corners; painting
        // first would leave square corners.
        SwitchRow(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(LocalAppColors.current.backgroundSecondary, RectangleShape)
                .padding(Dimens.contentPadding),
            text = stringResource(R.string.components_wallet_send_commission_from_personal_wallet_balance),
            checked = commissionFromBalance,
            onCheckedChange = onCommissionFromBalanceChange,
            textStyle = LocalAppTypography.current.body,
        )
        HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.divider)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.backgroundSecondary, RectangleShape)
                .padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each row receives asset?.code, so a null asset passes a null code to all three rows.
            SummaryRow(
                stringResource(R.string.components_wallet_send_the_recipient_will_receive),
                recipientAmount,
                asset?.code,
            )
            SummaryRow(
                stringResource(R.string.components_wallet_send_from_your_balance),
                balanceAmount,
                asset?.code,
            )
            // commission may be null, and the same null check sets isCommissionMissing in the
            // warning below.
            SummaryRow(
                stringResource(R.string.components_wallet_send_commission),
                commission,
                asset?.code,
            )
        }
        HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.divider)
        // Mirrors the top section: clip before background rounds only the bottom corners, closing
        // the card shape. isCommissionMissing is true exactly when commission is null.
        CommissionWarning(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                .background(LocalAppColors.current.backgroundSecondary, RectangleShape)
                .padding(Dimens.contentPadding),
            isCommissionMissing = commission == null,
            showTimer = showTimer,
            timerStart = timerStart,
            timerDuration = timerDuration,
            onClick = onTimerClick,
        )
    }
}
