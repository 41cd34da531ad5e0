/*
 * Lays out the commission block of a send form. A switch at the top reports the include-fee choice
 * to the caller. Below it, three label/value rows are built from one list, each value followed by
 * the currency code. At the bottom sits either a refresh link or a countdown, chosen from expired,
 * startedAt and secondsLeft. The composable keeps no state of its own: every value comes from its
 * parameters, and every change goes back through the two callbacks.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The commission of the chosen priority in [code]: what the recipient gets ([amount]), the
 * commission, what leaves the balance ([total]), whether the commission is taken from the personal
 * balance, and how long ([secondsLeft]) the offer holds; once [expired], the refresh action.
 * [startedAt] is when the offer's countdown began.
 */
@Composable
fun FeeDetails(
    modifier: Modifier?,
    code: String?,
    commission: String?,
    total: String?,
    amount: String?,
    isFeeIncluded: Boolean,
    startedAt: Long,
    expired: Boolean,
    secondsLeft: Long,
    onIncludeFeeChanged: (Boolean) -> Unit,
    onRefreshClick: () -> Unit,
) {
    // Theme colours and text styles are read once here and shared by all rows below.
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // A null modifier falls back to full width. A given modifier is used as it is, with no
    // fillMaxWidth added.
    Column(modifier = modifier ?: Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Toggles are only reported through onIncludeFeeChanged, and isFeeIncluded drives the
        // checked state shown.
        SwitchRow(
            title = stringResource(R.string.components_wallet_send_commission_from_personal_wallet_balance),
            checked = isFeeIncluded,
            onCheckedChange = onIncludeFeeChanged,
        )
        // The rows always appear in this order: the amount received, the commission, then the
        // total taken from the balance.
        listOf(
            R.string.components_wallet_send_the_recipient_will_receive to amount,
            R.string.components_wallet_send_commission to commission,
            R.string.components_wallet_send_from_your_balance to total,
        ).forEach { (label, value) ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The label uses the secondary text colour and the value uses the primary one.
                Text(stringResource(label), style = typography.body, color = colors.textSecondary)
                // A null value shows as "-", and a null code is dropped. For example, "1.5" with
                // "USDT" gives "1.5 USDT", while null with null gives "-".
                Text(listOfNotNull(value ?: "-", code).joinToString(" "), style = typography.body, color = colors.textPrimary)
            }
        }
        // A startedAt of 0 counts as no countdown, so the refresh link shows even when expired is
        // false.
        if (expired || startedAt == 0L) {
            // The whole width, padded by 8dp vertically, is the tap target for onRefreshClick.
            Text(
                text = stringResource(R.string.components_wallet_send_refresh_the_commission_amount),
                modifier = Modifier.fillMaxWidth().clickable(onClick = onRefreshClick).padding(vertical = 8.dp),
                style = typography.body,
                color = colors.accent,
            )
        } else {
            // secondsLeft is shown as minutes and zero-padded seconds after the label, so 125
            // gives "2:05".
            Text(
                text = stringResource(R.string.components_wallet_send_the_commission_is_valid_for) + " " +
                    "%d:%02d".format(secondsLeft / 60, secondsLeft % 60),
                style = typography.label,
                color = colors.textSecondary,
            )
        }
    }
}
