/*
 * The section is a column with the wallet-type row, then the VASP row for VASP wallets only, then
 * one text field per counterparty field. It keeps no state of its own, and every tap and edit goes
 * to the caller through the callbacks. The enabled flag gates both the clicks and the editing, so
 * the section stays visible but inert until it is set.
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

/**
 * The travel-rule details of the recipient ([enabled] once a network is chosen): the kind of
 * wallet, its VASP when it is one, and the counterparty [fields].
 */
@Composable
fun TravelRuleSection(
    enabled: Boolean,
    fields: List<AdditionalInput>,
    onFieldChanged: (AdditionalInput) -> Unit,
    walletType: TravelRuleWalletType,
    onWalletTypeClick: () -> Unit,
    vasp: VaspItemModel?,
    onVaspClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The clickable(enabled = enabled) form keeps the row drawn but ignores taps while it is
        // disabled.
        Text(
            text = stringResource(walletType.stringResId),
            modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onWalletTypeClick).padding(vertical = 8.dp),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.textPrimary,
        )
        if (walletType == TravelRuleWalletType.VASP) {
            // With no VASP chosen yet, the placeholder string shows in the tertiary colour. A
            // chosen VASP shows its name in the primary colour.
            Text(
                text = vasp?.name ?: stringResource(R.string.travel_rule_type_vasp_wallet),
                modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onVaspClick).padding(vertical = 8.dp),
                style = LocalAppTypography.current.body,
                color = if (vasp == null) LocalAppColors.current.textTertiary else LocalAppColors.current.textPrimary,
            )
        }
        // Each edit sends a copy of the field with the new text, so typing "A" into an empty field
        // passes text "A". The field shows the new text only after the caller passes back an
        // updated list.
        fields.forEach { field ->
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = field.text,
                onValueChange = { onFieldChanged(field.copy(text = it)) },
                enabled = enabled,
                singleLine = true,
                label = { Text(stringResource(field.type.labelRes)) },
            )
        }
    }
}
