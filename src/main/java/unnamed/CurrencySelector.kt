/*
 * Shows the coin field of a send form as one clickable column: a secondary label over a row with
 * an optional coin icon and either the chosen coin's name and code or a select-wallet caption. The
 * caller holds all state; the function only reads its parameters and reports taps through onClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The coin to send: its name and code once chosen, the coin label before; a tap opens the wallet
 * picker while [enabled].
 */
@Composable
fun CurrencySelector(
    enabled: Boolean,
    isSelected: Boolean,
    name: String?,
    code: String?,
    iconUrl: String?,
    onClick: () -> Unit,
) {
    // With enabled false the whole column ignores taps, so the picker cannot open while the field
    // is locked.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 8.dp),
    ) {
        Text(text = UiText.resource(R.string.add_address_coin).compose(), style = LocalAppTypography.current.label, color = LocalAppColors.current.textSecondary)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null iconUrl lays out no icon, so the text starts at the row's edge.
            if (iconUrl != null) CoinIcon(iconUrl)
            // listOfNotNull drops a missing part: name "Tether" with a null code shows "Tether",
            // and a selected coin with both null shows empty text.
            Text(
                text = if (isSelected) listOfNotNull(name, code).joinToString(" ") else UiText.resource(R.string.ui_caption_select_wallet).compose(),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.textPrimary,
            )
        }
    }
}
