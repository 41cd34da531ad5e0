/*
 * Shows the chosen commission priority as a tappable field. It also defines PriorityRow, the
 * name-and-commission line that PriorityList uses for each option.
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

/** The chosen [priority] and its commission in [code]; a tap opens the list of priorities. */
@Composable
fun PrioritySelector(modifier: Modifier?, code: String?, priority: CommissionOption, onClick: () -> Unit) {
    // A null modifier falls back to full width. A modifier that is given replaces that default
    // entirely, so the caller sets its own width. The modifier applies clickable before padding,
    // so the padded area is tappable too.
    Column(modifier = (modifier ?: Modifier.fillMaxWidth()).clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(stringResource(R.string.components_wallet_send_select_priority), style = LocalAppTypography.current.label, color = LocalAppColors.current.textSecondary)
        PriorityRow(priority, code)
    }
}

/** One priority: its name and, once calculated, its commission in [code]. */
@Composable
internal fun PriorityRow(priority: CommissionOption, code: String?) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // The type's value has only its first character upper-cased, so "fast" shows as "Fast".
        Text(priority.type.value.replaceFirstChar { it.uppercase() }, style = LocalAppTypography.current.body, color = LocalAppColors.current.textPrimary)
        // The commission text appears only when commission is non-null. When code is also non-null
        // it follows after one space, so code USDT gives the commission, a space, then USDT. A
        // null code shows the commission alone.
        priority.commission?.let { Text(listOfNotNull(it, code).joinToString(" "), style = LocalAppTypography.current.body, color = LocalAppColors.current.textSecondary) }
    }
}
