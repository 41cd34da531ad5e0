/*
 * Renders a commission status line with a timer and, only when the commission is neither valid nor
 * in error, a full-width refresh button wired to onClick. The two flags decide the colour, the
 * label and whether the button appears, so these three always agree.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Shows whether the commission is still valid together with its timer, and a refresh button
 * once neither flag is set.
 */
@Composable
fun CommissionWarning(
    modifier: Modifier,
    isError: Boolean,
    isValid: Boolean,
    remainingTime: Long,
    totalTime: Long,
    onClick: () -> Unit
) {
    // Error colour is used only for the invalid, non-error case. isError wins over isValid, so
    // isError=true with isValid=false still draws the secondary colour.
    val contentColor = if (!isValid && !isError) LocalAppColors.current.error else LocalAppColors.current.textSecondary
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(
                    if (!isError && !isValid) R.string.components_wallet_send_the_commission_is_invalid
                    else R.string.components_wallet_send_the_commission_is_valid_for
                ),
                modifier = Modifier.weight(1f),
                color = contentColor,
                style = LocalAppTypography.current.bodySmall
            )
            // The timer runs only while the commission is valid.
            CommissionTimer(
                isActive = isValid,
                totalTime = totalTime,
                remainingTime = remainingTime,
                color = contentColor
            ) { timeText ->
                Text(text = timeText, color = contentColor)
            }
        }
        // This is the same condition as the colour and label above, so the refresh button appears
        // exactly when the invalid message is shown.
        if (!isError && !isValid) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.components_wallet_send_refresh_the_commission_amount),
                onClick = onClick
            )
        }
    }
}
