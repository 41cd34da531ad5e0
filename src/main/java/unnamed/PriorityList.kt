/*
 * Shows the commission priorities as a column: a heading, an explanatory line, then one tappable
 * row per option, each drawn by PriorityRow. The list keeps no selection of its own. A tap hands
 * the option to onSelect, and the caller decides what changes.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** The priorities the server offered, with their commissions in [code]; a tap picks one. */
@Composable
fun PriorityList(options: List<CommissionOption>?, code: String?, onSelect: (CommissionOption) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(ScreenPadding)) {
        Text(stringResource(R.string.components_wallet_send_select_priority), style = LocalAppTypography.current.title, color = LocalAppColors.current.textPrimary)
        Text(
            stringResource(R.string.components_wallet_send_the_amount_of_the_commission_affects_the_speed_of_the_transaction_in_the_blockchain),
            style = LocalAppTypography.current.label,
            color = LocalAppColors.current.textSecondary,
        )
        // A null options list is treated as empty, so only the heading and explanation show. Each
        // option's clickable wraps its 12dp vertical padding, so the whole padded row takes the
        // tap.
        options.orEmpty().forEach { option ->
            Column(modifier = Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(vertical = 12.dp)) {
                PriorityRow(option, code)
            }
        }
    }
}
