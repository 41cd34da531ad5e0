/*
 * Draws a clickable row of text and a down chevron, 4 dp apart. The 8 dp side padding comes after
 * clickable, so it lies inside the tap area.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The amount's currency at the end of the amount field (a prompt while none is chosen); a tap opens
 * the currency selection.
 */
@Composable
fun AmountTrailingContent(
    amount: PaymentField.AmountToPay,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no currency on the amount, the prompt string shows; otherwise the currency's code
        // is shown as it is, with no symbol or name added.
        Text(
            text = amount.currency?.currencyCode ?: stringResource(R.string.ui_label_select_currency),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.bodyMedium,
        )
        // The chevron uses the same primary theme colour as the text, so both read as one control.
        TintedIcon(icon = R.drawable.ic_chevron_down, tint = LocalAppColors.current.textPrimary)
    }
}
