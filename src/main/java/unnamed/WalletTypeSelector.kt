/*
 * Lists the given travel-rule wallet types under a heading as tappable text rows, in list order.
 * The type equal to selected is drawn in the accent colour. It keeps no state of its own: a tap
 * only calls onSelected, and the caller must pass the new selection back in for the highlight to
 * move.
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

/** The kinds of recipient wallet to choose from, [selected] marked. */
@Composable
fun WalletTypeSelector(
    walletTypes: List<TravelRuleWalletType>,
    selected: TravelRuleWalletType,
    onSelected: (TravelRuleWalletType) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(ScreenPadding)) {
        Text(stringResource(R.string.travel_rule_type_placeholder), style = LocalAppTypography.current.title, color = LocalAppColors.current.textPrimary)
        // An empty walletTypes shows only the heading.
        walletTypes.forEach { type ->
            Text(
                text = stringResource(type.stringResId),
                modifier = Modifier.fillMaxWidth().clickable { onSelected(type) }.padding(vertical = 12.dp),
                style = LocalAppTypography.current.body,
                color = if (type == selected) LocalAppColors.current.accent else LocalAppColors.current.textPrimary,
            )
        }
    }
}
